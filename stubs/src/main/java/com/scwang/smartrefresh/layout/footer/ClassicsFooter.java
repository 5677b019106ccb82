// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter):
// the load-more footer; SmartRefreshLayout sets its text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
