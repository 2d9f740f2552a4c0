package lib.frame.view.DynamicPage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of icon-and-title cells, columns by rows cells to a page, swiped sideways.
 */
public class WgDynamicPage extends ViewPager {

    public WgDynamicPage(Context context) {
        super(context);
    }

    public WgDynamicPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows icons[i] over titles[i] for each i, in pages of columns by rows cells. The type is
     * the caller's kind of page; every kind is laid out the same way.
     */
    public void setData(int type, int columns, int rows, int[] icons, String[] titles) {
        final List<View> pages = new ArrayList<>();
        int perPage = columns * rows;
        for (int start = 0; start < icons.length; start += perPage) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int r = 0; r < rows; r++) {
                LinearLayout row = new LinearLayout(getContext());
                for (int c = 0; c < columns; c++) {
                    int i = start + r * columns + c;
                    row.addView(i < icons.length ? cell(icons[i], titles[i]) : new View(getContext()),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, 1));
            }
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View cell(int icon, String title) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(icon);
        cell.addView(image);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        cell.addView(text);
        return cell;
    }
}
