/*
 * Provides the standard single-list screen: a subclass supplies an adapter and, if it fetches
 * rows, a loadPage, and bindViews wires them to the WgList. Whether paging is wired at all is
 * decided by reflection over the subclass chain, so a subclass that never declares loadPage gets
 * no load listener. The optional hooks (handler, list setup, titles) default to null or do
 * nothing.
 */
package com.gallania.amazing.base;

import com.gallania.amazing.R;
import com.gallania.amazing.view.widget.WgBackActionBar;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.ui.BindView;
import lib.frame.view.recyclerView.WgList;

/**
 * A screen of one list under a back action bar. Its layout (a_list_base unless a layout hook sets
 * another rootViewId) holds the bar a_list_actionbar and the list a_list_body. In bindViews it
 * titles the bar with getPageTitle (else getTitleText), makes the list a vertical one with the
 * createAdapter rows, loadPage pages and createHandleDataListener rows, then calls applyDivider;
 * reloadData loads the first page.
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    @BindView(R.id.a_list_actionbar)
    protected WgBackActionBar actionBar;
    @BindView(R.id.a_list_body)
    protected WgList<T> list;

    @Override
    protected void setLayoutId() {
        super.setLayoutId();
        // Set after the base hook so this layout wins; a subclass that overrides setLayoutId and
        // calls super first can still set its own rootViewId.
        rootViewId = R.layout.a_list_base;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // When both titles are null the bar keeps whatever title it already has.
        String title = getPageTitle() != null ? getPageTitle() : getTitleText();
        if (title != null) {
            actionBar.setTitle(title);
        }
        list.initList(1);
        list.setAdapter(createAdapter());
        // A screen that shows rows it was given has no loader, so a pull ends at once.
        if (loadsPages()) {
            list.setLoadDataListener(new WgList.OnLoadDataListener() {
                @Override
                public void onLoadData(HttpHelper httpHelper, int page) {
                    loadPage(page, httpHelper);
                }
            });
        }
        // A null handler leaves the list's default handling in place.
        WgList.OnHandleDataListener<T> handler = createHandleDataListener();
        if (handler != null) {
            list.setHandleDataListener(handler);
        }
        // Runs last, so the setup can rely on the adapter and listeners already being in place.
        applyDivider(list);
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // Starts loading the first page through the load listener, if one was set.
        list.refresh();
    }

    /** The rows' adapter. */
    protected abstract AdapterBaseList<T> createAdapter();

    /** The rows of a reply; null takes the reply's result as the rows. */
    protected WgList.OnHandleDataListener<T> createHandleDataListener() {
        return null;
    }

    /** Requests page (from 1) through httpHelper; a screen that loads its rows overrides it. */
    protected void loadPage(int page, HttpHelper httpHelper) {
    }

    /** Sets up the list (dividers, headers, columns...) once its adapter is set. */
    protected void applyDivider(WgList<T> list) {
    }

    protected String getPageTitle() {
        return null;
    }

    protected String getTitleText() {
        return null;
    }

    private boolean loadsPages() {
        // getDeclaredMethod sees only what one class declares, not what it inherits, so each level
        // from the runtime class up to (not including) this class is asked in turn. Example: Sub
        // extends Mid extends BaseListActivity with loadPage only in Mid: Sub throws
        // NoSuchMethodException, Mid returns true.
        for (Class<?> c = getClass(); c != BaseListActivity.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("loadPage", int.class, HttpHelper.class);
                return true;
            } catch (NoSuchMethodException e) {
                // not declared at this level
            }
        }
        // No level declares loadPage, so only the empty default here exists.
        return false;
    }
}
