/*
 * Wraps the app's private preferences file "ritao" for key-value storage. It stores a member ID,
 * the sharer's ID, a cart item count and a welcome-skip flag, and also offers generic string get,
 * save and remove. One instance is created lazily and keeps the Context from the first getInstance
 * call. Every method reopens the file from that Context before it reads or writes. saveString,
 * clearAll and setJumpOverWelcome write with apply, while remove writes with commit.
 */
package com.bc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存值取值
 *
 */
public class SP {
    private final String SHARENAME = "ritao";//共享文件名称

    private SharedPreferences sharedPreferences;
    private Context context;
    private static SP instance;

    private SP(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists. Later calls return
     * the first instance and ignore their own context argument.
     */
    public static SP getInstance(Context context) {
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SP(context);
                }
            }
        }
        return instance;
    }

    /**
     * 取单个值
     */
    public String getString(String key) {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);

        try {
            // Returns null when the key is absent, and also when the read throws; for example, a
            // non-string value under the key makes SharedPreferences throw ClassCastException.
            return sharedPreferences.getString(key, null);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存字符串
     */
    public void saveString(String key, String value) {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }


    /**
     * 获取会员ID
     */
    public String getMemberId() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);

        try {
            // A missing key yields StringUtil.EmptyGuid rather than null; null comes back only
            // when the read throws.
            return sharedPreferences.getString(SPTag.TAG_MEMBER_ID, StringUtil.EmptyGuid);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取分享的上级ID
     */
    public String getShareMemberId() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);

        try {
            return sharedPreferences.getString(SPTag.TAG_SHAREMEMBER_ID, StringUtil.EmptyGuid);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存购物车商品总数
     */
    public void saveTotalQuantityInShopCart(int totalQuantityInShopCart) {
        // The count is stored as text, for example 3 becomes "3", and getTotalQuantityInShopCart
        // parses it back.
        saveString(SPTag.TAG_TOTALQUANTITYINSHOPCART, Integer.toString(totalQuantityInShopCart));
    }


    /**
     * 获取购物车商品总数
     */
    public int getTotalQuantityInShopCart() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);

        try {
            // A missing key reads as "0". Unparsable text or a failed read also gives 0.
            return Integer.parseInt(sharedPreferences.getString(SPTag.TAG_TOTALQUANTITYINSHOPCART, "0"));
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 保存会员ID
     */
    public void saveMemberId(String memberId) {
        saveString(SPTag.TAG_MEMBER_ID, memberId);
    }


    /**
     * 清空所存的SP(共享变量)
     */
    public void clearAll() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
        // Removes every key in the file, including the member ID and the welcome flag.
        sharedPreferences.edit().clear().apply();
    }


    /**
     * 保存分享的上级ID
     */
    public void saveShareMemberId(String memberId) {
        saveString(SPTag.TAG_SHAREMEMBER_ID, memberId);
    }


    /**
     * 获取是否点击过欢迎页的Skip
     */
    public boolean isJumpOverWelcome() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
        // Stays false until setJumpOverWelcome has run, or after clearAll.
        return sharedPreferences.getBoolean(SPTag.JUMP_OVER_WELCOME, false);
    }


    /**
     * 设置点击欢迎页的Skip
     */
    public void setJumpOverWelcome() {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(SPTag.JUMP_OVER_WELCOME, true).apply();
    }


    /**
     * 根据key清空某个值
     */
    public void remove(String key) {
        sharedPreferences = context.getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        // commit writes synchronously and returns a success flag, which is not checked here; the
        // other writers use apply.
        editor.commit();
    }

}
