package com.midato.zhenguan.jizicontent.listener;

import com.midato.zhenguan.jizicontent.view.JiziZuopinLeftItemView;

public interface JiziZuopinLeftListener {

    /**
     * Passes the selected left item view together with its author's name.
     */
    void zuopinLeftSelectCallBack(JiziZuopinLeftItemView itemView,String auctorName);
}
