/*
 * Holds one user's profile and account data, with the user's department as a nested Dept and their
 * roles as a list of nested Role objects; Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString for all three classes.
 */
package com.midato.zhenguan.entry;

import java.util.List;

import lombok.Data;

/**
 * 用户实体类
 */
@Data
public class UserInfo {
    /**
     * A primitive boolean, so it reads false when never set, and Lombok names its getter isAdmin.
     */
    private boolean admin;
    private String avatar;
    private String createBy;
    private String createTime;
    private String delFlag;
    private Dept dept;
    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long deptId;
    private String email;
    private String loginDate;
    private String loginIp;
    private String nickName;
    private String password;
    private String phonenumber;
    /**
     * Typed as Object, so callers must cast before use.
     */
    private Object postIds;
    private String remark;
    private Object roleId;
    private Object roleIds;
    private List<Role> roles;
    private String sex;
    private String status;
    private Object updateBy;
    private Object updateTime;
    private long userId;
    private String userName;
    private String location;
    private String birthday;


    @Data
    public static class Dept {
        private String ancestors;
        private List<String> children;
        private Object createBy;
        private Object createTime;
        private Object delFlag;
        private long deptId;
        private String deptName;
        private Object email;
        private String leader;
        private long orderNum;
        private long parentId;
        private Object parentName;
        private Object phone;
        private Object remark;
        private String status;
        private Object updateBy;
        private Object updateTime;
    }

    /**
     * Uses Boolean and Long wrappers, so unset flags and ids stay null.
     */
    @Data
    public static class Role {
        private Boolean admin;
        private Object createBy;
        private Object createTime;
        private String dataScope;
        private Object delFlag;
        private Boolean deptCheckStrictly;
        private Object deptIds;
        private Boolean flag;
        private Boolean menuCheckStrictly;
        private Object menuIds;
        private Object permissions;
        private Object remark;
        private Long roleId;
        private String roleKey;
        private String roleName;
        private Long roleSort;
        private String status;
        private Object updateBy;
        private Object updateTime;
    }
}
