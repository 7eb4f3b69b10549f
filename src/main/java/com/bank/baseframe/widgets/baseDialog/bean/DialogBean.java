/*
 * Plain holder for the text of CommonDialog: title, content and both button labels, each null
 * until set.
 */
package com.bank.baseframe.widgets.baseDialog.bean;

/**
 * 通用弹窗的内容：标题、正文和两个按钮的文字（取消为空时不显示取消）
 */
public class DialogBean {
    private String title;
    private String content;
    private String btnTextOk;
    /**
     * If this is left null or empty, CommonDialog hides the cancel button; the other fields are
     * set as text whatever their value.
     */
    private String btnTextCancel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnTextOk() {
        return btnTextOk;
    }

    public void setBtnTextOk(String btnTextOk) {
        this.btnTextOk = btnTextOk;
    }

    public String getBtnTextCancel() {
        return btnTextCancel;
    }

    public void setBtnTextCancel(String btnTextCancel) {
        this.btnTextCancel = btnTextCancel;
    }
}
