/*
 * Calls a day goods list's view makes on its presenter: indicator, set-up and loading.
 */
package com.dravevia.shoppingguide.presenter.fragment.contract;

public interface IGoodsListPresenter {
    void setCurrentPosition(int position);

    void setupList();

    void requestData(int code);
}
