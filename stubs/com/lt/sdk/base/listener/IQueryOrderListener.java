// Stand-in for the LT base SDK's listener of the unfinished orders.
package com.lt.sdk.base.listener;

import java.util.List;

public interface IQueryOrderListener {
    void onQueryResult(List<String> orderIds);
}
