/*
 * Actions the personal tab asks of its presenter: data, pages, cache, sharing and the update
 * check.
 */
package com.dravevia.shoppingguide.presenter.fragment.contract;

public interface IPersonalPresenter {
    void initPersonalData();

    void toActivity(int code);

    void clearCache();

    void share();

    void checkUpdate();

    void toTaobaoPage(int code);
}
