/*
 * Runnable posted to the presenter's handler that hands the parsed goods and the parser's load
 * type to the view on the handler's thread.
 */
package com.callalin.anyi.module.authority.presenter;

import com.callalin.anyi.bean.AuthorityGoods;

import java.util.List;

class GoodsResultPoster implements Runnable {
    final GoodsJsonParser parser;
    final List<AuthorityGoods> goods;

    GoodsResultPoster(GoodsJsonParser parser, List<AuthorityGoods> goods) {
        this.parser = parser;
        this.goods = goods;
    }

    @Override
    public void run() {
        parser.presenter.view.showGoods(goods, parser.loadType);
    }
}
