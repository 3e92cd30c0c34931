/*
 * Callbacks the presenter drives: parsed goods with the load type that requested them, or a
 * wrapped error.
 */
package com.callalin.anyi.module.authority.view;

import com.callalin.anyi.bean.AuthorityGoods;
import com.callalin.anyi.bean.ErrorMsg;

import common.utils.AppConstants;

import java.util.List;

public interface AuthorityGoodsView {

    public void showGoods(List<AuthorityGoods> goods, AppConstants.ListLoadType loadType);

    public void showError(ErrorMsg msg);
}
