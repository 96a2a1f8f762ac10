/*
 * Serializable holder for four text values: account name, balance, contract number and payment
 * day. Each getter returns what its setter last stored, or null when unset; the balance stays a
 * String, so no numeric parsing or rounding happens here.
 */
package com.lanlatec.bean;

import java.io.Serializable;

public class Balance implements Serializable{
private String AccountName ;
private String Balance ;
private String ContractNo ;
private String PayMentDay ;
public String getAccountName() {
	return AccountName;
}
public void setAccountName(String accountName) {
	AccountName = accountName;
}
public String getBalance() {
	return Balance;
}
public void setBalance(String balance) {
	Balance = balance;
}
public String getContractNo() {
	return ContractNo;
}
public void setContractNo(String contractNo) {
	ContractNo = contractNo;
}
public String getPayMentDay() {
	return PayMentDay;
}
public void setPayMentDay(String payMentDay) {
	PayMentDay = payMentDay;
}

 
 
}
