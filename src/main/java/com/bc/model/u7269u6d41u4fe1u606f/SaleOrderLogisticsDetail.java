/*
 * Maps a sale order's logistics JSON to flat string fields plus a list of LogisticsSheetDetail
 * entries under LogisticsSheetDetailTable. Gson binds each field through @SerializedName, so a
 * nested JSON array becomes the list without extra code, and the accessors only pass values
 * through.
 */
package com.bc.model.u7269u6d41u4fe1u606f;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleOrderLogisticsDetail extends RiTaoBaseModel
{
    @SerializedName("Company")
    private String company;
    /**
     * A plain String here, not the CompanyTelephoneNumber type from this package.
     */
    @SerializedName("CompanyTelephoneNumber")
    private String companyTelephoneNumber;
    @SerializedName("LogisticsNumber")
    private String logisticsNumber;
    /**
     * The JSON value must be an array of objects; if the key is absent the list stays null rather
     * than empty, so iterate only after a null check.
     */
    @SerializedName("LogisticsSheetDetailTable")//物流详情
    private List<LogisticsSheetDetail> logisticsSheetDetailTable;
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    @SerializedName("SaleOrderID")
    private String saleOrderID;
    @SerializedName("SaleOrderStatus")
    private String saleOrderStatus;
    /**
     * The key is spelled WarehosueName and must match the JSON exactly, since Gson compares keys
     * letter for letter and case-sensitively.
     */
    @SerializedName("WarehosueName")
    private String warehosueName;

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setLogisticsSheetDetailTable(List<LogisticsSheetDetail> logisticsSheetDetailTable)
    {
        this.logisticsSheetDetailTable = logisticsSheetDetailTable;
    }

    public List<LogisticsSheetDetail> getLogisticsSheetDetailTable()
    {
        return logisticsSheetDetailTable;
    }

    public String getCompanyTelephoneNumber()
    {
        return companyTelephoneNumber;
    }

    public void setCompanyTelephoneNumber(String companyTelephoneNumber)
    {
        this.companyTelephoneNumber = companyTelephoneNumber;
    }

    public String getSaleOrderGuid()
    {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid)
    {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getSaleOrderStatus()
    {
        return saleOrderStatus;
    }

    public void setSaleOrderStatus(String saleOrderStatus)
    {
        this.saleOrderStatus = saleOrderStatus;
    }

    public String getSaleOrderID()
    {
        return saleOrderID;
    }

    public void setSaleOrderID(String saleOrderID)
    {
        this.saleOrderID = saleOrderID;
    }

    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public String getLogisticsNumber()
    {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber)
    {
        this.logisticsNumber = logisticsNumber;
    }

    public String getWarehosueName()
    {
        return warehosueName;
    }

    public void setWarehosueName(String warehosueName)
    {
        this.warehosueName = warehosueName;
    }


}
