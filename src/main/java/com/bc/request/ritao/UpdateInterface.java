/*
 * Declares two form-encoded POST calls for file download. One prepares a download and one fetches
 * file bytes, and each sends its request as the single form field data.
 */
package com.bc.request.ritao;

import com.bc.model.request.update.DownloadFileBytesRequest;
import com.bc.model.request.update.PrepareFileDownloadRequest;
import com.bc.model.response.update.DownloadFileBytesResponse;
import com.bc.model.response.update.PrepareFileDownloadResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each call stands alone here, so any order between preparing a download and fetching its bytes is
 * left to callers.
 */
public interface UpdateInterface {
    @FormUrlEncoded
    @POST("prepareFileDownload")
    Observable<PrepareFileDownloadResponse> prepareFileDownload(@Field("data") PrepareFileDownloadRequest request);

    @FormUrlEncoded
    @POST("downloadFileBytes")
    Observable<DownloadFileBytesResponse> downloadFileBytes(@Field("data") DownloadFileBytesRequest request);
}
