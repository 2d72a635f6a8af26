package com.bc.stubserver;

import com.bc.model.response.CompleteImageFileResponse;
import com.bc.model.response.UploadFileResponse;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Uploads in parts (photos of reviews, refunds, ID cards, the member's portrait): each part comes
 * Base64-encoded with its index under the server's name for the file (empty for the first part);
 * "上传完成" joins the parts in index order into a picture the server then serves at
 * /uploads/NAME, and answers that address.
 */
public class UploadEndpoints {

    public static void register(final ShopServer s) {
        s.on("上传文件", (JsonObject data) -> {
            String name = ShopServer.str(data, "FileName");
            if (name == null || name.isEmpty()) {
                name = UUID.randomUUID().toString();
                s.store.uploadParts.put(name, new TreeMap<Integer, byte[]>());
            }
            Map<Integer, byte[]> parts = s.store.uploadParts.get(name);
            if (parts == null) return ShopServer.fail("上传的文件不存在");
            int index = data.get("Index").getAsInt();
            parts.put(index, Base64.getMimeDecoder().decode(ShopServer.str(data, "Content")));
            UploadFileResponse response = ShopServer.ok(new UploadFileResponse());
            response.setFileName(name);
            response.setReceived(index);
            return response;
        });
        s.on("上传完成", (JsonObject data) -> {
            String name = ShopServer.str(data, "FileNameFromServer");
            Map<Integer, byte[]> parts = s.store.uploadParts.remove(name);
            if (parts == null) return ShopServer.fail("上传的文件不存在");
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) {
                file.write(part, 0, part.length);
            }
            String client = ShopServer.str(data, "FileNameFromClient");
            String picture = name + (client != null && client.contains(".") ? client.substring(client.lastIndexOf('.')) : "");
            s.store.uploads.put(picture, file.toByteArray());
            CompleteImageFileResponse response = ShopServer.ok(new CompleteImageFileResponse());
            response.setDownloadableFileName("http://localhost:" + ShopServer.PORT + "/uploads/" + picture);
            return response;
        });
    }
}
