/*
 * A plain Serializable holder whose public fields start with fixed default values; the
 * constructors only change type and, in one case, message.
 */
package com.bc.model;

import java.io.Serializable;

public class TestModel implements Serializable {
    public String name = "马小姐";
    public String name1 = "马小姐";
    public String name2 = "马小姐";
    public String name3 = "马小姐";
    public String name4 = "马小姐";
    public String name5 = "马小姐";
    public String shopName = "阳光店";
    public String phone = "13012345678";
    public String date = "2016-10-10 10:10";
    public String teacher = "阿三";
    public int state = 0;
    public int type = 0;
    public String message="";
    public TestModel(){

    }

    public TestModel(int type){
        this.type = type;
    }

    public TestModel(int type,String msg){
        this.type = type;
        message = msg;
    }
    /**
     * Starts false because it has no initializer, and its position after the constructors changes
     * nothing.
     */
    public boolean checkFlag;
    public boolean getCheckFlag() {
        return checkFlag;
    }
    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
