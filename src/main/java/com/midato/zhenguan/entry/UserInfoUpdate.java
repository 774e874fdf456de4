package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 修改用户资料的请求体，只有设置了的字段才会发送（fastjson 不输出 null）。
 */
@Data
public class UserInfoUpdate {
    private String nickName;
    // "0" 男 / "1" 女
    private String sex;
    // 年/月/日
    private String birthday;
    // 省-市-区
    private String location;
    private String avatar;
}
