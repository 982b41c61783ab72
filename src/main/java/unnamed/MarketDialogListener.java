/*
 * Serves a MarketService dialog in two roles: it handles the dialog's button clicks and renders
 * HTML list items in its text. Each button passes a different value taken from the service to
 * MarketService.a.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;

import com.androidquery.service.MarketService;

import org.xml.sax.XMLReader;

public class MarketDialogListener implements DialogInterface.OnClickListener, Html.TagHandler
{

    final MarketService service;

    private MarketDialogListener(MarketService marketservice)
    {
        service = marketservice;
    }

    /**
     * Delegates to the private constructor; the second argument is not read.
     */
    public MarketDialogListener(MarketService marketservice, MarketDialogListener marketdialoglistener)
    {
        this(marketservice);
    }

    public void handleTag(boolean flag, String s, Editable editable, XMLReader xmlreader)
    {
        // An opening li tag appends two spaces, a bullet and two spaces, and a closing one appends
        // a newline, so "<li>a</li>" renders as "  •  a\n"; other tags add nothing.
        if("li".equals(s))
            if(flag)
            {
                editable.append("  ");
                editable.append("\u2022");
                editable.append("  ");
            } else
            {
                editable.append("\n");
            }
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL;
        // any other value does nothing.
        switch(i)
        {
        case -3:
            MarketService.a((Context)MarketService.a(service), MarketService.d(service));
            break;

        case -2:
            MarketService.a(MarketService.a(service), MarketService.c(service));
            break;

        case -1:
            MarketService.a(MarketService.a(service), MarketService.b(service));
            break;

        default:
            break;
        }
    }
}
