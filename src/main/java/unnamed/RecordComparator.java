package unnamed;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments must be RankedItem, or the casts throw ClassCastException.
 */
public class RecordComparator implements Comparator {
    final com.baidu.mobstat.am owner;
     public RecordComparator(com.baidu.mobstat.am owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public int compare(Object first,Object second){

        return compareItems((RankedItem)first,(RankedItem)second); }

    // Higher state first; on a tie, selected items come first
    public int compareItems(RankedItem first,RankedItem second){
                // Reversed subtraction gives descending order, e.g. states 5 and 3 give 3 - 5
                // = -2, so 5 sorts first.
                int result = second.state - first.state;

                if(result == 0) {
                    // Both selected, or neither, leaves result at 0.
                    if(first.selected && second.selected) {
                        result = 0;
                    }
                    else {
                        if(first.selected) {
                            result = -1;
                        }
                        else if(second.selected) {
                            result = 1;
                        }
                    }
                }

                return result;
            }
}
