/*
 * Serializable container for one order record whose 68 fields are all Strings, covering order
 * header values and u-, c-, h- and pt-prefixed groups. The single constructor fills 28 of them and
 * leaves the other 40 null until their setters run; because it is the only constructor, the class
 * has no no-argument form. Accessors are plain get/set pairs with no validation, and toString
 * prints every field, set or not, so it shows which groups a given order actually carries.
 */
package com.lanlatec.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
	/**
	 * Every field, including createdtime, ordertotal and the price, fee and tax fields, holds
	 * text; any sorting, arithmetic or date comparison has to parse them first, and nothing here
	 * checks their format.
	 */
	private String orderid;
	private String createdtime;
	private String orderstate;
	private String ordertype;
	private String ordertypename;
	private String orderstatename;
	private String ordertotal;
	private String ptel;
	private String premark;
	/**
	 * Of the eight u-prefixed fields only uproductname and uaccount come through the constructor;
	 * uprovincename, upayproject, ufee, ucityname, upayunitname and upaymodel stay null unless
	 * set.
	 */
	private String uprovincename;
	private String uproductname;
	private String upayproject;
	private String ufee;
	private String uaccount;
	private String ucityname;
	private String upayunitname;
	private String upaymodel;
	private String cstart;
	/**
	 * Among the c-prefixed fields the constructor sets cstart, ctype, cend and cname; cnumber,
	 * cctiy, ccartype and cphone start null.
	 */
	private String cnumber;
	private String cctiy;
	private String ctype;
	private String cend;
	private String ccartype;
	/**
	 * The underscore carries into the accessor names getStart_time/setStart_time, so
	 * bean-introspection tools see a property named start_time, unlike the run-together names
	 * elsewhere.
	 */
	private String start_time;
	/**
	 * cphone and cname are separate from hcphone and hcname; no code here copies one pair into the
	 * other, so they can hold different values.
	 */
	private String cphone;
	private String cname;
	/**
	 * Thirty h-prefixed fields follow; the constructor fills only hbed, hend, haddress, hroom,
	 * hnights, hstart and hiphone, and the other 23 start null.
	 */
	private String hiheader;
	private String hnofrogflg;
	private String hwlan;
	private String hcname;
	private String hcheckintip;
	/**
	 * hname is not a constructor argument while haddress is, so an instance built only by the
	 * constructor has an address but a null hname until setHname runs.
	 */
	private String hname;
	private String hinvoiceflg;
	private String hhighflg;
	private String hprice;
	private String hbed;
	private String hicontent;
	/**
	 * htotal is stored apart from ordertotal; nothing here sums hprice over hnights or keeps the
	 * two totals equal.
	 */
	private String htotal;
	private String himailtype;
	private String himailfee;
	private String hend;
	private String hbreakfast;
	private String haddress;
	private String hcheckouttip;
	/**
	 * hrask, hhighflg, hnofrogflg, hinvoiceflg, hsecureflg, hcheckintip, hcheckouttip and htotal
	 * match HouseOrder's fields with an h prefix added, yet this class neither extends nor
	 * converts from HouseOrder, so copying between them is the caller's job.
	 */
	private String hrask;
	private String hsecure;
	private String hiaddress;
	private String hcphone;
	private String hroom;
	/**
	 * hsecureflg and hsecure are two independent fields; setting one leaves the other unchanged.
	 */
	private String hsecureflg;
	private String hnights;
	/**
	 * hiphone is a constructor argument, but hiname, hiaddress, hiheader and hicontent are not, so
	 * after construction only the phone of that hi- group is filled.
	 */
	private String hiname;
	private String hwifi;
	private String hrnumber;
	private String hstart;
	private String hiphone;
	/**
	 * Of the twelve pt-prefixed fields the constructor sets ptcabin, ptflightcompany,
	 * ptflightdate, ptdeparttime, ptflightnumber and ptprice; ptarrivaltime, ptfuel, ptdepartcity,
	 * pttax, ptflightstyle and ptarrivalcity start null, so a freshly built order has a departure
	 * time but no departure or arrival city.
	 */
	private String ptcabin;
	private String ptarrivaltime;
	private String ptfuel;
	private String ptflightcompany;
	private String ptflightdate;
	private String ptdeparttime;
	private String ptdepartcity;
	/**
	 * ptprice, pttax and ptfuel are kept as separate text values; no method adds them into a fare
	 * total.
	 */
	private String pttax;
	private String ptflightstyle;
	private String ptflightnumber;
	private String ptprice;
	private String ptarrivalcity;
	/**
	 * Arguments match by position and all are String, so two swapped values compile without error;
	 * callers must follow this exact order. Declaring this constructor removes the implicit
	 * no-argument one, and nothing here rejects null, so any argument may be null and is later
	 * read back as null.
	 */
	public OrderBean(String orderid, String createdtime, String orderstate, String ordertype, String ordertypename,
			String orderstatename, String ordertotal, String ptel, String premark, String uproductname,
			String uaccount, String cstart, String ctype, String cend, String cname, String hbed, String hend,
			String haddress, String hroom, String hnights, String hstart, String hiphone, String ptcabin,
			String ptflightcompany, String ptflightdate, String ptdeparttime, String ptflightnumber, String ptprice) {
		// Each argument is stored as given, with no trimming, copying or checks; the 40 fields not
		// assigned here keep their default null.
		this.orderid = orderid;
		this.createdtime = createdtime;
		this.orderstate = orderstate;
		this.ordertype = ordertype;
		this.ordertypename = ordertypename;
		this.orderstatename = orderstatename;
		this.ordertotal = ordertotal;
		this.ptel = ptel;
		this.premark = premark;
		this.uproductname = uproductname;
		this.uaccount = uaccount;
		this.cstart = cstart;
		this.ctype = ctype;
		this.cend = cend;
		this.cname = cname;
		this.hbed = hbed;
		this.hend = hend;
		this.haddress = haddress;
		this.hroom = hroom;
		this.hnights = hnights;
		this.hstart = hstart;
		this.hiphone = hiphone;
		this.ptcabin = ptcabin;
		this.ptflightcompany = ptflightcompany;
		this.ptflightdate = ptflightdate;
		this.ptdeparttime = ptdeparttime;
		this.ptflightnumber = ptflightnumber;
		this.ptprice = ptprice;
	}
	/**
	 * Prints all 68 fields in declaration order as name=value pairs, not just the 28 the
	 * constructor sets.
	 */
	@Override
	public String toString() {
		// String concatenation turns each unset field into the text null: for an instance built
		// with orderid "A1" the output starts "OrderBean [orderid=A1, createdtime=" and later
		// contains ", uprovincename=null". A new field must be added here by hand to appear in the
		// output.
		return "OrderBean [orderid=" + orderid + ", createdtime=" + createdtime + ", orderstate=" + orderstate
				+ ", ordertype=" + ordertype + ", ordertypename=" + ordertypename + ", orderstatename=" + orderstatename
				+ ", ordertotal=" + ordertotal + ", ptel=" + ptel + ", premark=" + premark + ", uprovincename="
				+ uprovincename + ", uproductname=" + uproductname + ", upayproject=" + upayproject + ", ufee=" + ufee
				+ ", uaccount=" + uaccount + ", ucityname=" + ucityname + ", upayunitname=" + upayunitname
				+ ", upaymodel=" + upaymodel + ", cstart=" + cstart + ", cnumber=" + cnumber + ", cctiy=" + cctiy
				+ ", ctype=" + ctype + ", cend=" + cend + ", ccartype=" + ccartype + ", start_time=" + start_time
				+ ", cphone=" + cphone + ", cname=" + cname + ", hiheader=" + hiheader + ", hnofrogflg=" + hnofrogflg
				+ ", hwlan=" + hwlan + ", hcname=" + hcname + ", hcheckintip=" + hcheckintip + ", hname=" + hname
				+ ", hinvoiceflg=" + hinvoiceflg + ", hhighflg=" + hhighflg + ", hprice=" + hprice + ", hbed=" + hbed
				+ ", hicontent=" + hicontent + ", htotal=" + htotal + ", himailtype=" + himailtype + ", himailfee="
				+ himailfee + ", hend=" + hend + ", hbreakfast=" + hbreakfast + ", haddress=" + haddress
				+ ", hcheckouttip=" + hcheckouttip + ", hrask=" + hrask + ", hsecure=" + hsecure + ", hiaddress="
				+ hiaddress + ", hcphone=" + hcphone + ", hroom=" + hroom + ", hsecureflg=" + hsecureflg + ", hnights="
				+ hnights + ", hiname=" + hiname + ", hwifi=" + hwifi + ", hrnumber=" + hrnumber + ", hstart=" + hstart
				+ ", hiphone=" + hiphone + ", ptcabin=" + ptcabin + ", ptarrivaltime=" + ptarrivaltime + ", ptfuel="
				+ ptfuel + ", ptflightcompany=" + ptflightcompany + ", ptflightdate=" + ptflightdate + ", ptdeparttime="
				+ ptdeparttime + ", ptdepartcity=" + ptdepartcity + ", pttax=" + pttax + ", ptflightstyle="
				+ ptflightstyle + ", ptflightnumber=" + ptflightnumber + ", ptprice=" + ptprice + ", ptarrivalcity="
				+ ptarrivalcity + "]";
	}
	/**
	 * Each field has a plain get/set pair; setters replace the value without checks, and they are
	 * the only way to fill the 40 fields the constructor leaves null or to change any field after
	 * construction.
	 */
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getCreatedtime() {
		return createdtime;
	}
	public void setCreatedtime(String createdtime) {
		this.createdtime = createdtime;
	}
	public String getOrderstate() {
		return orderstate;
	}
	/**
	 * Changes only the state code; orderstatename keeps its previous text until setOrderstatename
	 * is called as well.
	 */
	public void setOrderstate(String orderstate) {
		this.orderstate = orderstate;
	}
	public String getOrdertype() {
		return ordertype;
	}
	/**
	 * Likewise updates ordertype alone; ordertypename is not recomputed from it.
	 */
	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}
	public String getOrdertypename() {
		return ordertypename;
	}
	public void setOrdertypename(String ordertypename) {
		this.ordertypename = ordertypename;
	}
	public String getOrderstatename() {
		return orderstatename;
	}
	public void setOrderstatename(String orderstatename) {
		this.orderstatename = orderstatename;
	}
	public String getOrdertotal() {
		return ordertotal;
	}
	public void setOrdertotal(String ordertotal) {
		this.ordertotal = ordertotal;
	}
	public String getPtel() {
		return ptel;
	}
	public void setPtel(String ptel) {
		this.ptel = ptel;
	}
	public String getPremark() {
		return premark;
	}
	public void setPremark(String premark) {
		this.premark = premark;
	}
	public String getUprovincename() {
		return uprovincename;
	}
	/**
	 * Needed to set uprovincename at all, since the constructor never receives it.
	 */
	public void setUprovincename(String uprovincename) {
		this.uprovincename = uprovincename;
	}
	public String getUproductname() {
		return uproductname;
	}
	public void setUproductname(String uproductname) {
		this.uproductname = uproductname;
	}
	public String getUpayproject() {
		return upayproject;
	}
	public void setUpayproject(String upayproject) {
		this.upayproject = upayproject;
	}
	public String getUfee() {
		return ufee;
	}
	public void setUfee(String ufee) {
		this.ufee = ufee;
	}
	public String getUaccount() {
		return uaccount;
	}
	public void setUaccount(String uaccount) {
		this.uaccount = uaccount;
	}
	public String getUcityname() {
		return ucityname;
	}
	public void setUcityname(String ucityname) {
		this.ucityname = ucityname;
	}
	public String getUpayunitname() {
		return upayunitname;
	}
	public void setUpayunitname(String upayunitname) {
		this.upayunitname = upayunitname;
	}
	public String getUpaymodel() {
		return upaymodel;
	}
	public void setUpaymodel(String upaymodel) {
		this.upaymodel = upaymodel;
	}
	public String getCstart() {
		return cstart;
	}
	public void setCstart(String cstart) {
		this.cstart = cstart;
	}
	public String getCnumber() {
		return cnumber;
	}
	public void setCnumber(String cnumber) {
		this.cnumber = cnumber;
	}
	public String getCctiy() {
		return cctiy;
	}
	public void setCctiy(String cctiy) {
		this.cctiy = cctiy;
	}
	public String getCtype() {
		return ctype;
	}
	public void setCtype(String ctype) {
		this.ctype = ctype;
	}
	public String getCend() {
		return cend;
	}
	public void setCend(String cend) {
		this.cend = cend;
	}
	public String getCcartype() {
		return ccartype;
	}
	public void setCcartype(String ccartype) {
		this.ccartype = ccartype;
	}
	public String getStart_time() {
		return start_time;
	}
	/**
	 * Stores start_time independently of cstart; nothing here compares or syncs the two.
	 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getCphone() {
		return cphone;
	}
	public void setCphone(String cphone) {
		this.cphone = cphone;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getHiheader() {
		return hiheader;
	}
	public void setHiheader(String hiheader) {
		this.hiheader = hiheader;
	}
	public String getHnofrogflg() {
		return hnofrogflg;
	}
	public void setHnofrogflg(String hnofrogflg) {
		this.hnofrogflg = hnofrogflg;
	}
	public String getHwlan() {
		return hwlan;
	}
	public void setHwlan(String hwlan) {
		this.hwlan = hwlan;
	}
	public String getHcname() {
		return hcname;
	}
	public void setHcname(String hcname) {
		this.hcname = hcname;
	}
	public String getHcheckintip() {
		return hcheckintip;
	}
	public void setHcheckintip(String hcheckintip) {
		this.hcheckintip = hcheckintip;
	}
	public String getHname() {
		return hname;
	}
	public void setHname(String hname) {
		this.hname = hname;
	}
	public String getHinvoiceflg() {
		return hinvoiceflg;
	}
	public void setHinvoiceflg(String hinvoiceflg) {
		this.hinvoiceflg = hinvoiceflg;
	}
	public String getHhighflg() {
		return hhighflg;
	}
	public void setHhighflg(String hhighflg) {
		this.hhighflg = hhighflg;
	}
	public String getHprice() {
		return hprice;
	}
	/**
	 * hprice is separate from ptprice and htotal; setting it does not change either.
	 */
	public void setHprice(String hprice) {
		this.hprice = hprice;
	}
	public String getHbed() {
		return hbed;
	}
	public void setHbed(String hbed) {
		this.hbed = hbed;
	}
	public String getHicontent() {
		return hicontent;
	}
	public void setHicontent(String hicontent) {
		this.hicontent = hicontent;
	}
	public String getHtotal() {
		return htotal;
	}
	public void setHtotal(String htotal) {
		this.htotal = htotal;
	}
	public String getHimailtype() {
		return himailtype;
	}
	public void setHimailtype(String himailtype) {
		this.himailtype = himailtype;
	}
	public String getHimailfee() {
		return himailfee;
	}
	public void setHimailfee(String himailfee) {
		this.himailfee = himailfee;
	}
	public String getHend() {
		return hend;
	}
	public void setHend(String hend) {
		this.hend = hend;
	}
	public String getHbreakfast() {
		return hbreakfast;
	}
	public void setHbreakfast(String hbreakfast) {
		this.hbreakfast = hbreakfast;
	}
	public String getHaddress() {
		return haddress;
	}
	public void setHaddress(String haddress) {
		this.haddress = haddress;
	}
	public String getHcheckouttip() {
		return hcheckouttip;
	}
	public void setHcheckouttip(String hcheckouttip) {
		this.hcheckouttip = hcheckouttip;
	}
	public String getHrask() {
		return hrask;
	}
	public void setHrask(String hrask) {
		this.hrask = hrask;
	}
	public String getHsecure() {
		return hsecure;
	}
	public void setHsecure(String hsecure) {
		this.hsecure = hsecure;
	}
	public String getHiaddress() {
		return hiaddress;
	}
	public void setHiaddress(String hiaddress) {
		this.hiaddress = hiaddress;
	}
	public String getHcphone() {
		return hcphone;
	}
	public void setHcphone(String hcphone) {
		this.hcphone = hcphone;
	}
	public String getHroom() {
		return hroom;
	}
	public void setHroom(String hroom) {
		this.hroom = hroom;
	}
	public String getHsecureflg() {
		return hsecureflg;
	}
	public void setHsecureflg(String hsecureflg) {
		this.hsecureflg = hsecureflg;
	}
	public String getHnights() {
		return hnights;
	}
	public void setHnights(String hnights) {
		this.hnights = hnights;
	}
	public String getHiname() {
		return hiname;
	}
	public void setHiname(String hiname) {
		this.hiname = hiname;
	}
	public String getHwifi() {
		return hwifi;
	}
	public void setHwifi(String hwifi) {
		this.hwifi = hwifi;
	}
	public String getHrnumber() {
		return hrnumber;
	}
	public void setHrnumber(String hrnumber) {
		this.hrnumber = hrnumber;
	}
	public String getHstart() {
		return hstart;
	}
	public void setHstart(String hstart) {
		this.hstart = hstart;
	}
	public String getHiphone() {
		return hiphone;
	}
	public void setHiphone(String hiphone) {
		this.hiphone = hiphone;
	}
	public String getPtcabin() {
		return ptcabin;
	}
	public void setPtcabin(String ptcabin) {
		this.ptcabin = ptcabin;
	}
	public String getPtarrivaltime() {
		return ptarrivaltime;
	}
	/**
	 * One of the six pt-prefixed values reachable only through setters; a constructor-built order
	 * keeps it null until this call.
	 */
	public void setPtarrivaltime(String ptarrivaltime) {
		this.ptarrivaltime = ptarrivaltime;
	}
	public String getPtfuel() {
		return ptfuel;
	}
	public void setPtfuel(String ptfuel) {
		this.ptfuel = ptfuel;
	}
	public String getPtflightcompany() {
		return ptflightcompany;
	}
	public void setPtflightcompany(String ptflightcompany) {
		this.ptflightcompany = ptflightcompany;
	}
	public String getPtflightdate() {
		return ptflightdate;
	}
	public void setPtflightdate(String ptflightdate) {
		this.ptflightdate = ptflightdate;
	}
	public String getPtdeparttime() {
		return ptdeparttime;
	}
	public void setPtdeparttime(String ptdeparttime) {
		this.ptdeparttime = ptdeparttime;
	}
	public String getPtdepartcity() {
		return ptdepartcity;
	}
	public void setPtdepartcity(String ptdepartcity) {
		this.ptdepartcity = ptdepartcity;
	}
	public String getPttax() {
		return pttax;
	}
	public void setPttax(String pttax) {
		this.pttax = pttax;
	}
	public String getPtflightstyle() {
		return ptflightstyle;
	}
	public void setPtflightstyle(String ptflightstyle) {
		this.ptflightstyle = ptflightstyle;
	}
	public String getPtflightnumber() {
		return ptflightnumber;
	}
	public void setPtflightnumber(String ptflightnumber) {
		this.ptflightnumber = ptflightnumber;
	}
	public String getPtprice() {
		return ptprice;
	}
	public void setPtprice(String ptprice) {
		this.ptprice = ptprice;
	}
	public String getPtarrivalcity() {
		return ptarrivalcity;
	}
	/**
	 * Last of the setter-only pt fields; until it runs, toString shows ptarrivalcity=null.
	 */
	public void setPtarrivalcity(String ptarrivalcity) {
		this.ptarrivalcity = ptarrivalcity;
	}
	
	
	
	
	
	

}
