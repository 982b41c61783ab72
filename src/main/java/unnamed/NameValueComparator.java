/*
 * Orders NameValuePair objects by name alone, ignoring case and values; for example "b" sorts
 * after "A", and "Key" and "key" compare as equal.
 */
package unnamed;

import java.util.Comparator;

import org.apache.http.NameValuePair;

public final class NameValueComparator implements Comparator
{

    public NameValueComparator()
    {
    }

    public int compare(Object obj, Object obj1)
    {
        return compareNames((NameValuePair)obj, (NameValuePair)obj1);
    }

    public int compareNames(NameValuePair namevaluepair, NameValuePair namevaluepair1)
    {
        return namevaluepair.getName().compareToIgnoreCase(namevaluepair1.getName());
    }
}
