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

    // Higher priority first; on a tie, preferred items come first
    public int compareItems(RankedItem first,RankedItem second){
                // Reversed subtraction gives descending order, e.g. priorities 5 and 3 give 3 - 5
                // = -2, so 5 sorts first.
                int result = second.priority - first.priority;

                if(result == 0) {
                    // Both preferred, or neither, leaves result at 0.
                    if(first.preferred && second.preferred) {
                        result = 0;
                    }
                    else {
                        if(first.preferred) {
                            result = -1;
                        }
                        else if(second.preferred) {
                            result = 1;
                        }
                    }
                }

                return result;
            }
}
