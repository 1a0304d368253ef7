// Stand-in for the LT base SDK's payment parameters.
package com.lt.sdk.base.model;

public class PayParams {
    private String productId;
    private String productName;
    private String productDesc;
    private int price;
    private String extension;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "productId=" + productId + " productName=" + productName + " productDesc=" + productDesc
                + " price=" + price + " extension=" + extension;
    }
}
