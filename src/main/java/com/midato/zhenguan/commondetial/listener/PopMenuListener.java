/*
 * Callback that receives the PopMenuModel of a tapped menu row.
 */
package com.midato.zhenguan.commondetial.listener;

import com.midato.zhenguan.commondetial.model.PopMenuModel;

public interface PopMenuListener {

    public void callPopmenuClick(PopMenuModel popMenuModel);
}
