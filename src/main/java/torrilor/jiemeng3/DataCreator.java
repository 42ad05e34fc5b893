/*
 * Builds a new list holding the title (biaoti) of each Zu in mzuowen, in the same order; an empty
 * input gives an empty list.
 */
package torrilor.jiemeng3;

import torrilor.jiemeng3.mdoel.Zu;

import java.util.ArrayList;
import java.util.List;

public class DataCreator {

    //获取数据
    public static List<String> createUpdateData(int offset, int
            step,ArrayList<Zu> mzuowen) {
        final List<String> titleList = new ArrayList<>();
        for (int j=0;j<mzuowen.size();j++) {
            titleList.add(mzuowen.get(j).getBiaoti());
        }
        return titleList;
    }
}
