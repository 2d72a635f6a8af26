/*
 * Groups topic products under a name. addItem appends to the list and recreates it first if
 * setList left it null.
 */
package com.bc.model;

import java.util.ArrayList;
import java.util.List;

public class MyTopicProductGroup {

    private String groupName;
    private List<TopicProduct> list =new ArrayList<>();

    /**
     * Returns the live list, so changes the caller makes alter this group.
     */
    public List<TopicProduct> getList() {
        return list;
    }

    public void setList(List<TopicProduct> list) {
        this.list = list;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 添加商品
     */
    public void addItem(TopicProduct product){
        if(list == null){
            list = new ArrayList<>();
        }
        list.add(product);
    }
}
