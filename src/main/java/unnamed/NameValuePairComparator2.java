/*
 * Compares NameValuePair names with compareToIgnoreCase and ignores values, so "Name" and "name"
 * give 0 and "a" sorts before "B". Any other element type makes the cast in compare throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.apache.http.NameValuePair;

public final class NameValuePairComparator2 implements Comparator
{

    public NameValuePairComparator2()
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
