// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by any registry
// here: tells the layout manager how to align the chips of a row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
