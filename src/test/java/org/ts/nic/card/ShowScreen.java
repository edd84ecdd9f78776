package org.ts.nic.card;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.ts.nic.card.authentication.NewLoginPager;

/** Run by Start (its name is no test pattern): the launcher after the version check, printed and drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void launcher() throws Exception {
        NewLoginPager pager = StandIn.start();
        View decor = pager.getWindow().getDecorView();
        System.out.println("=== " + pager.getClass().getSimpleName() + " \"" + pager.getTitle() + "\"");
        print(decor, "");
        TabLayout tabs = pager.findViewById(R.id.tablayout);
        assertEquals("Login", tabs.getTabAt(0).getText().toString());
        assertEquals("Signup", tabs.getTabAt(1).getText().toString());

        System.out.println("screenshot: " + StandIn.screenshot(pager, "start.png"));
    }

    /** The views on screen with an id or a text: class, #id, "text", [x,y wxh]. */
    private static void print(View v, String indent) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) return;
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException generated) {
            // an id made at run time has no name
        }
        String text = !(v instanceof TextView) ? "" : ((TextView) v).length() == 0 && ((TextView) v).getHint() != null
                ? " hint \"" + ((TextView) v).getHint() + "\"" : " \"" + ((TextView) v).getText() + "\"";
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + r.left + "," + r.top + " " + r.width() + "x" + r.height() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
