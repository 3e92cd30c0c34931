/*
 * Persisted login user, mapped by xUtils annotations onto the user_info table; the login code
 * fills it through setters and saves it, and it is serializable so it can be passed between
 * screens.
 */
package com.callalin.anyi.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 登录用户，存在本地数据库（一行），token 来自登录接口，其余来自 user/get
 */
@Table(name = "user_info")
public class UserInfo implements Serializable {

    /**
     * The server's user id is the primary key with auto-increment turned off, so saving the same
     * user again updates that row instead of adding one.
     */
    @Id(column = "user_id")
    @NoAutoIncrement
    private int user_id;
    @Column
    private String username;
    @Column
    private String phone_no;
    @Column
    private String photo_address;
    @Column
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getPhoto_address() {
        return photo_address;
    }

    public void setPhoto_address(String photo_address) {
        this.photo_address = photo_address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
