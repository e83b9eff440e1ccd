/* Stand-in for shizhefei ViewPagerIndicator's IndicatorViewPager (not served): ties an Indicator to a ViewPager, both fed by one adapter. */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(final Indicator indicator, final ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        // Only a finished page change reaches the tabs here, whereas the library also follows page
        // scrolling, so its bar and tab colours move during a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position, true);
            }
        });
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                viewPager.setCurrentItem(select, true);
            }
        });
    }

    public void setAdapter(final IndicatorPagerAdapter adapter) {
        indicator.setAdapter(new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                return adapter.getViewForTab(position, convertView, container);
            }
        });
        viewPager.setAdapter(adapter.pagerAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicator.setCurrentItem(item, anim);
    }

    /** Tabs and pages of one pager. */
    public static abstract class IndicatorPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        abstract PagerAdapter pagerAdapter();
    }

    /** Pages are plain views. */
    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        private PagerAdapter pager;

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        @Override
        PagerAdapter pagerAdapter() {
            if (pager == null) pager = new PagerAdapter() {
                @Override
                public int getCount() {
                    return IndicatorViewPagerAdapter.this.getCount();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // This stub always passes null as convertView, so each page view is built
                    // anew, while the library passes a recycled page view back in where it has
                    // one.
                    View page = getViewForPage(position, null, container);
                    container.addView(page);
                    return page;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorViewPagerAdapter.this.getItemPosition(object);
                }
            };
            return pager;
        }
    }

    /** Pages are fragments. */
    public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentManager fragmentManager;
        private PagerAdapter pager;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        PagerAdapter pagerAdapter() {
            if (pager == null) pager = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
            return pager;
        }
    }
}
