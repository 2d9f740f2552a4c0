package lib.frame.module.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binder fills @BindView fields (own and inherited) and wires @OnClick and click = true. */
@RunWith(RobolectricTestRunner.class)
public class AnnotateUtilTest {

    static class Base {
        @BindView(1)
        protected TextView title;
    }

    static class Target extends Base implements View.OnClickListener {
        @BindView(id = 2, click = true)
        private Button ok;
        String clicks = "";

        @OnClick({3})
        public void onMore(View v) {
            clicks += "more" + v.getId() + " ";
        }

        @Override
        public void onClick(View v) {
            clicks += "click" + v.getId() + " ";
        }
    }

    @Test
    public void bindsFieldsAndClicks() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        for (View v : new View[]{new TextView(context), new Button(context), new Button(context)}) {
            v.setId(root.getChildCount() + 1);
            root.addView(v);
        }
        Target target = new Target();
        AnnotateUtil.initBindView(target, root);

        assertSame(root.getChildAt(0), target.title);
        assertSame(root.getChildAt(1), target.ok);
        target.ok.performClick();
        root.getChildAt(2).performClick();
        assertEquals("click2 more3 ", target.clicks);
    }
}
