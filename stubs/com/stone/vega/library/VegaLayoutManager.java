// Stand-in for VegaLayoutManager, a layout manager that is not served (see README, "Stand-ins"):
// it hands the laying out on to RecyclerView's own LinearLayoutManager, as a vertical list.
package com.stone.vega.library;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VegaLayoutManager extends LinearLayoutManager {
    public VegaLayoutManager() {
        super(null);
    }
}
