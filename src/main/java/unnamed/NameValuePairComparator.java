/*
 * Orders NameValuePair items by name, ignoring case; values are not compared, so pairs with equal
 * names compare as 0.
 */
package unnamed;

import java.util.Comparator;

import org.apache.http.NameValuePair;

public final class NameValuePairComparator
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
