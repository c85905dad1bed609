/*
 * Turns a flat list of dictionary items into rows of exactly maxItems cells. Consecutive items
 * that share a code form one row. A row with too many items is cut at maxItems. A row with too few
 * is filled out with blank-named placeholder items that carry the row's code.
 */
package com.symelix.redenvelopes.utils;

import android.text.TextUtils;

import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;
import java.util.List;

public class SystemDictionaryUtils {

    /**
     * Runs are grouped only by adjacency, so the caller must pass items already ordered by code.
     * For example, with maxItems 4 and codes A,A,B the result is A,A,a,a,B,b,b,b, where lower case
     * marks placeholders. An empty list gives maxItems placeholders whose code is null.
     */
    public static List<SystemDictionaryItem> handleGrid(List<SystemDictionaryItem> list, int maxItems) {
        String value = null;
        //按分类码分组后的结果
        List<SystemDictionaryItem> tempList = new ArrayList<>();

        //当前分类码已有的数量，不足 maxItems 时用空项补位
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            SystemDictionaryItem ability = list.get(i);

            if (TextUtils.isEmpty(value)) {
                value = ability.getCode();
                tempList.add(ability);
                count = 1;
            } else if (value.equals(ability.getCode())) {
                if (count < maxItems) {
                    tempList.add(ability);
                    count++;
                }
            } else {
                // The row is padded until count reaches maxItems. Then i is stepped back so the
                // same item is read again. On that second pass count is no longer below maxItems,
                // so the else branch opens its row. One placeholder object is added tempCount
                // times.
                if (count < maxItems) {
                    int tempCount = maxItems - count;
                    SystemDictionaryItem emptyAbility = new SystemDictionaryItem();
                    emptyAbility.setCode(value);
                    emptyAbility.setName("");
                    for (int j = 0; j < tempCount; j++) {
                        tempList.add(emptyAbility);
                        count++;
                    }
                    if (i > 0) {
                        i--;
                    }
                } else {
                    value = ability.getCode();
                    tempList.add(ability);
                    count = 1;
                }
            }
        }

        // Pads the last row, which the loop never closes.
        if (count < maxItems) {
            int tempCount = maxItems - count;
            SystemDictionaryItem emptyAbility = new SystemDictionaryItem();
            emptyAbility.setCode(value);
            emptyAbility.setName("");
            for (int j = 0; j < tempCount; j++) {
                tempList.add(emptyAbility);
            }
        }
        return tempList;
    }
}
