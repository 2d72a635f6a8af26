/*
 * Registers three handlers that work on the shared s.store's after-sale sheets. The apply handler
 * checks that the member exists and that the order is that member's and is paid. It then builds a
 * sheet from the order's paid amount, its goods lines and the request's pictures, sets it to 待审核
 * and appends it to store.afterSaleSheets. Its ID is the applied time's digits plus a four-digit
 * count of existing sheets plus one. The list handler returns one member's sheets in reverse order
 * of creation, and the detail handler returns one sheet with its history nodes. Any failed lookup
 * answers ShopServer.fail with a message.
 */
package com.bc.stubserver;

import com.bc.model.response.u7528u6237u8ba2u5355.CreateAfterSaleSheetResponse;
import com.bc.model.response.userorder.AfterSaleOrderGoods;
import com.bc.model.response.userorder.AfterSaleSheetDetail;
import com.bc.model.response.userorder.AfterSaleSheetHistoryDetail;
import com.bc.model.response.userorder.GetAfterSaleSheetHistoryResponse;
import com.bc.model.response.userorder.GetMemberAfterSaleSheetCollectionResponse;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * After-sales sheets (Store.AfterSale): a member applies for a refund or return of a paid order's
 * goods, lists the sheets and follows one's steps. The app applies for a whole order: its
 * SaleOrderGoodsGuid carries the order's guid (the order screen's 申请退款/申请退货 act on the order),
 * so the sheet is for all the order's goods, its refund the order's paid amount.
 */
public class AfterSaleEndpoints {

    public static void register(final ShopServer s) {
        s.on("订单申请退款", data -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("请先登录");
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGoodsGuid"));
            if (order == null || !order.memberGuid.equals(member.getGuid())) return ShopServer.fail("订单不存在");
            if (!order.isPaid()) return ShopServer.fail("订单未付款，不能申请售后");
            JsonObject amount = new JsonObject();
            amount.add("ReturnAmount", ShopServer.gson.toJsonTree(order.getOrderPaymentAmount()));
            Store.AfterSale sheet = ShopServer.gson.fromJson(amount, Store.AfterSale.class);
            sheet.setAfterSaleSheetGuid(UUID.randomUUID().toString());
            sheet.appliedTime = Store.now();
            sheet.setAfterSaleSheetID("SH" + sheet.appliedTime.replaceAll("[^0-9]", "") + String.format("%04d", s.store.afterSaleSheets.size() + 1));
            sheet.memberGuid = member.getGuid();
            sheet.saleOrderGuid = order.getSaleOrderGuid();
            sheet.remark = ShopServer.str(data, "RemarkFromMember");
            sheet.pictures = new ArrayList<>();
            if (data.has("PictureList")) {
                data.getAsJsonArray("PictureList").forEach(picture -> sheet.pictures.add(picture.getAsString()));
            }
            sheet.setPaymentAmount(order.getOrderPaymentAmount());
            List<AfterSaleOrderGoods> goods = new ArrayList<>();
            for (WfxSaleOrderGoodsDetail line : order.getSaleOrderGoodsDetailCollection()) {
                sheet.goods.add(line.getSaleOrderGoodsGuid());
                AfterSaleOrderGoods item = new AfterSaleOrderGoods();
                item.setSaleGoodsName(line.getGoodsName());
                item.setSaleGoodsModel(line.getSaleProductModel());
                item.setSaleGoodsPicture(line.getSaleProductPicture());
                goods.add(item);
            }
            sheet.setAfterSaleOrderGoodsList(goods);
            sheet.advance("待审核", "您的售后申请已提交（订单 " + order.getSaleOrderID() + "，" + sheet.pictures.size() + " 张图片），等待商家审核");
            s.store.afterSaleSheets.add(sheet);
            CreateAfterSaleSheetResponse response = ShopServer.ok(new CreateAfterSaleSheetResponse());
            response.setSuccessful(true);
            return response;
        });
        s.on("getMemberAfterSaleSheetCollection", "GetMemberAfterSaleSheetCollectionAction", data -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("请先登录");
            List<AfterSaleSheetDetail> sheets = new ArrayList<>();
            for (Store.AfterSale sheet : s.store.afterSaleSheets) {
                if (sheet.memberGuid.equals(member.getGuid())) sheets.add(0, Store.copy(sheet, AfterSaleSheetDetail.class));
            }
            GetMemberAfterSaleSheetCollectionResponse response = ShopServer.ok(new GetMemberAfterSaleSheetCollectionResponse());
            response.setAfterSaleSheetCollection(sheets);
            return response;
        });
        s.on("售后单明细", data -> {
            Store.AfterSale sheet = s.store.afterSale(ShopServer.str(data, "AfterSaleSheetGuid"));
            if (sheet == null) return ShopServer.fail("售后单不存在");
            AfterSaleSheetHistoryDetail detail = new AfterSaleSheetHistoryDetail();
            detail.setGuid(sheet.getAfterSaleSheetGuid());
            detail.setAfterSaleSheetID(sheet.getAfterSaleSheetID());
            detail.setAppliedDateTime(sheet.appliedTime);
            detail.setaReturnAmount(sheet.getReturnAmount());
            detail.setAfterSaleOrderGoodsList(sheet.getAfterSaleOrderGoodsList());
            detail.setAfterSaleSheetHistoryNodeList(sheet.history);
            GetAfterSaleSheetHistoryResponse response = ShopServer.ok(new GetAfterSaleSheetHistoryResponse());
            response.setAfterSaleSheetHistoryDetail(detail);
            return response;
        });
    }
}
