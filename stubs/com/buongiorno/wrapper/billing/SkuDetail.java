// Stand-in for the billing service's product details: id, type and title; a list shows the title.
package com.buongiorno.wrapper.billing;

public class SkuDetail {
    public final String productId;
    public final String type;
    public final String title;

    public SkuDetail(String productId, String type, String title) {
        this.productId = productId;
        this.type = type;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
