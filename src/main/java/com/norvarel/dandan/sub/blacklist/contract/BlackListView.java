/*
 * The screen side of the blacklist: receives the loaded list for display.
 */
package com.norvarel.dandan.sub.blacklist.contract;

import java.util.List;

public interface BlackListView {
    void setupBlackList(List<Object> list);
}
