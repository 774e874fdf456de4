/*
 * Lombok data holder for one exhibition entry, built through a four-argument constructor in
 * declared field order.
 */
package com.midato.zhenguan.entry;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ExhibitionItem {
    private String imageUrl;
    private String title;
    private String date;
    private String artId;

}
