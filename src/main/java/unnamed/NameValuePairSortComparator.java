/*
 * Compares NameValuePair items by name, case-insensitively and ignoring values; compare casts its
 * arguments, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.apache.http.NameValuePair;

public final class NameValuePairSortComparator
  implements Comparator
{
  public int compare(Object first, Object second)
  {
    return compareNames((NameValuePair)first, (NameValuePair)second);
  }

  public int compareNames(NameValuePair first, NameValuePair second)
  {
    return first.getName().compareToIgnoreCase(second.getName());
  }
}
