/*
 * Declares the two profile-completion submissions, one for an individual and one for a company.
 * Each carries identity, bank, helper-scope and location fields that an implementation forwards to
 * the server.
 */
package com.sydalio.nhbbs.api;

public interface CompleteInfoCallback {
    void completePersonal(long userId, int serviceType, String serviceContent, String name, String idCard, String imgFront,
                           String imgBack, String bankName, String bankCard, String phone, String address, String helperScope, Double longitude, Double latitude);

    void completeCompany(long userId, int serviceType, String companyName, String managementCard, String legalPersonName, String legalPersonIdCard, String legalPersonImgFront, String legalPersonImgBack, String bankName, String bankCard, String helperScope, Double longitude, Double latitude);
}
