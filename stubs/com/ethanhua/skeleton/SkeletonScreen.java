/* Stand-in for com.ethanhua.skeleton (not served): a small working replacement that shows placeholder rows in a RecyclerView. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
