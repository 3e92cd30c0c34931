/*
 * Reacts to a tap in the first-level list by loading that entry's second-level items into the
 * middle list. It preselects the first of them and fills the third list from it.
 */
package com.callalin.anyi.module.main.publish.view;

import common.base.OnSelectCommonItemListener;

class Lv1SelectListener implements OnSelectCommonItemListener {
    final PublishFragment fragment;

    Lv1SelectListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectCommonItem(int position) {
        fragment.lv2Items = fragment.lv1Items.get(position).getLv2s();
        fragment.lv2Adapter.updateAll(fragment.lv2Items);
        // The chosen level-one entry must have at least one level-two item. Index 0 matches the
        // preselection on the next line.
        fragment.lv3Items = fragment.lv2Items.get(0).getLv3s();
        fragment.lv2Adapter.setSelectPosition(0);
        fragment.lv3Adapter.selectAndUpdate(-1, fragment.lv3Items);
    }
}
