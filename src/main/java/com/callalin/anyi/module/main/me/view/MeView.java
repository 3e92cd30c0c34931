package com.callalin.anyi.module.main.me.view;

public interface MeView {

    void showUnreadStatus(boolean status);
    void showOrderCounts(int buy,int sale);

}
