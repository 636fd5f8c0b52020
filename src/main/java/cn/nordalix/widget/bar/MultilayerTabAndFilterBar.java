/*
 * Builds a tab bar at run time: addTab puts a radio button in the bound tab group and records it
 * by key, and addTag attaches a clickable text view to a known tab. Checking a radio button, by
 * the user or through selectTab, leads to onTabSelected, which swaps in that tab's tags, picks the
 * first and reports the tab. Tag clicks change the picked tag and report it. The picked tab and
 * tag live in fields that all of these share.
 */
package cn.nordalix.widget.bar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.nordalix.widget.R;
import cn.nordalix.widget.binding.MultilayerTabAndFilterBarBinding;

/**
 * A row of tabs, each with an optional row of tags under it, an optional switch and a filter
 * button. Picking a tab shows its tags with the first one picked; tapping the picked tag again
 * drops it.
 */
public class MultilayerTabAndFilterBar extends FrameLayout {

    private final MultilayerTabAndFilterBarBinding binding;
    /**
     * Insertion-ordered, so count updates and checked-id lookups walk the tabs in the order they
     * were added.
     */
    private final Map<String, Tab> tabs = new LinkedHashMap<>();
    private Tab selectedTab;
    private Tag selectedTag;
    private OnTagChangeListener onTagChangeListener;

    public MultilayerTabAndFilterBar(Context context) {
        this(context, null);
    }

    public MultilayerTabAndFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multilayer_tab_and_filter_bar, this, true);
        binding.tabGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
                for (Tab tab : tabs.values()) {
                    // Runs on each check change; skipping the tab already picked keeps its tag
                    // choice from being reset to the first tag.
                    if (tab.button.getId() == checkedId && tab != selectedTab) {
                        onTabSelected(tab);
                    }
                }
            }
        });
    }

    public void addTab(String key, int titleResId) {
        Tab tab = new Tab(key, getContext().getString(titleResId));
        tab.button = new RadioButton(getContext());
        // A fresh id lets the radio group report this button and the lookup above match it to its
        // tab.
        tab.button.setId(View.generateViewId());
        tab.button.setText(tab.title);
        binding.tabGroup.addView(tab.button);
        tabs.put(key, tab);
    }

    public void addTag(String tabKey, String key, int titleResId) {
        final Tab tab = tabs.get(tabKey);
        if (tab == null) {
            // Tags for an unknown tab key are dropped without notice, so the tab must be added
            // first.
            return;
        }
        final Tag tag = new Tag(tabKey, key, getContext().getString(titleResId));
        tag.view = new TextView(getContext());
        // Padding is in pixels, not dp.
        tag.view.setPadding(24, 12, 24, 12);
        tag.view.setText(tag.title);
        tag.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the picked tag passes null, which drops it; any other tag becomes the
                // picked one. The listener then gets the result.
                selectTag(tag == selectedTag ? null : tag);
                if (onTagChangeListener != null) {
                    onTagChangeListener.onTagChange(selectedTag);
                }
            }
        });
        tab.tags.add(tag);
        if (tab == selectedTab) {
            // If its tab is on show, the tag row is rebuilt so the new tag appears; the new tag is
            // not picked.
            showTags(tab);
        }
    }

    /** Picks the tab; the tab-change listener hears of it. */
    public void selectTab(String key) {
        Tab tab = tabs.get(key);
        if (tab != null) {
            // Checking the button fires the group's listener, which does the work; an unknown key
            // does nothing.
            binding.tabGroup.check(tab.button.getId());
        }
    }

    /** The key of the picked tab, or null before any is picked. */
    public String getCheckedRadioTabTag() {
        return selectedTab == null ? null : selectedTab.key;
    }

    public void setTabText(String key, String text) {
        Tab tab = tabs.get(key);
        if (tab != null) {
            tab.button.setText(text);
        }
    }

    /** Shows each count after its tab's title; tabs missing from the map show the title alone. */
    public void setTabCount(Map<String, Integer> countMap) {
        for (Tab tab : tabs.values()) {
            // Example: title "Open" with count 3 reads "Open (3)"; a key missing from the map
            // gives null and the bare title.
            tab.button.setText(withCount(tab.title, countMap.get(tab.key)));
        }
    }

    /** Shows each count after its tag's title, for the tags of every tab. */
    public void setTagCount(Map<String, Integer> countMap) {
        for (Tab tab : tabs.values()) {
            for (Tag tag : tab.tags) {
                // Counts are looked up by tag key alone, so tags that share a key under different
                // tabs get the same count.
                tag.view.setText(withCount(tag.title, countMap.get(tag.key)));
            }
        }
    }

    public void addSwitch(int titleResId, final OnSwitchChangeListener listener) {
        binding.filterSwitch.setText(titleResId);
        binding.filterSwitch.setVisibility(VISIBLE);
        binding.filterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // listener must not be null; it hears every change of the switch, including ones
                // made in code.
                listener.onSwitchChange(isChecked);
            }
        });
    }

    public void setOnFilterBtnClickListener(final OnFilterBtnClickListener listener) {
        binding.filterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must not be null, since it is called on each click.
                listener.onFilterBtnClick();
            }
        });
    }

    /** Marks the filter button while a filter is in force. */
    public void setFilterSelected(boolean selected) {
        binding.filterButton.setSelected(selected);
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.onTagChangeListener = listener;
    }

    private void onTabSelected(Tab tab) {
        selectedTab = tab;
        showTags(tab);
        // A tab with tags starts with its first tag picked, and one without clears the pick; only
        // onTabChange is called here, not onTagChange.
        selectTag(tab.tags.isEmpty() ? null : tab.tags.get(0));
        if (onTagChangeListener != null) {
            onTagChangeListener.onTabChange(tab);
        }
    }

    private void showTags(Tab tab) {
        // Each tag keeps its single view, which is moved in and out of the shared row; clearing
        // first matters because a view can have only one parent.
        binding.tagGroup.removeAllViews();
        for (Tag tag : tab.tags) {
            binding.tagGroup.addView(tag.view);
        }
        binding.tagGroup.setVisibility(tab.tags.isEmpty() ? GONE : VISIBLE);
    }

    private void selectTag(Tag tag) {
        // The old tag is unmarked first, so at most one tag view shows as selected.
        if (selectedTag != null) {
            selectedTag.view.setSelected(false);
        }
        selectedTag = tag;
        if (tag != null) {
            tag.view.setSelected(true);
        }
    }

    private static String withCount(String title, Integer count) {
        return count == null ? title : title + " (" + count + ")";
    }

    public static class Tab {
        private final String key;
        private final String title;
        private final List<Tag> tags = new ArrayList<>();
        private RadioButton button;

        Tab(String key, String title) {
            this.key = key;
            this.title = title;
        }

        public String getKey() {
            return key;
        }
    }

    public static class Tag {
        private final String tabKey;
        private final String key;
        private final String title;
        private TextView view;

        Tag(String tabKey, String key, String title) {
            this.tabKey = tabKey;
            this.key = key;
            this.title = title;
        }

        public String getTabKey() {
            return tabKey;
        }

        public String getKey() {
            return key;
        }
    }

    public interface OnTagChangeListener {
        void onTabChange(Tab tab);

        /** The picked tag, or null when the picked one was dropped. */
        void onTagChange(Tag tag);
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isOn);
    }

    public interface OnFilterBtnClickListener {
        void onFilterBtnClick();
    }
}
