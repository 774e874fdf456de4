package com.midato.zhenguan.jizicontent.listener;

import com.midato.zhenguan.jizicontent.view.JiziZuopinLeftItemView;

public interface JiziZuopinLeftListener {

    /**
     * Passes the selected left item view together with its cid.
     */
    void zuopinLeftSelectCallBack(JiziZuopinLeftItemView itemView,String cid);
}
