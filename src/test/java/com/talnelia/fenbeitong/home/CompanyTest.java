/*
 * Logs in as the admin and walks from the workbench entry on the 我的 tab to the company information
 * screen. From there it opens the first invoice row and the contract entry, checking the seeded
 * values each screen shows.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.company.CompanyInfoActivity;
import com.talnelia.fenbeitong.ui.company.ContractInfoActivity;
import com.talnelia.fenbeitong.ui.company.InvoiceDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** The admin opens the company info from the workbench, then its invoice and its contract. */
    @Test
    public void companyInfoInvoiceAndContract() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = AppTestSupport.openMain();
        // Switching to 我的 first lets the pager slide and lay out the tab, so the workbench entry
        // can be found and touched.
        HomeFlow.mine(main);
        AppTestSupport.touch(HomeFlow.findText(main.findViewById(R.id.rl_work), "工作台"));
        WorkPlatformActivity work = HomeFlow.open(WorkPlatformActivity.class);
        AppTestSupport.settle();
        // Drops the starts recorded so far, so the next open takes the company info screen's start
        // and not one left from earlier steps.
        AppTestSupport.forgetStarted();
        AppTestSupport.touch(work.findViewById(R.id.tv_go2company_info));
        CompanyInfoActivity company = HomeFlow.open(CompanyInfoActivity.class);
        AppTestSupport.settle();
        assertEquals("星河科技有限公司", AppTestSupport.text(company, R.id.text_company_name));
        assertEquals("授权负责人:张伟", AppTestSupport.text(company, R.id.text_authorize_name));

        // Row 0 of the invoice list opens the invoice detail. The company screen stays alive, so
        // the contract link is clicked on it afterwards.
        AppTestSupport.tapRow((RecyclerView) company.findViewById(R.id.recycler_invoice), 0);
        InvoiceDetailActivity invoice = HomeFlow.open(InvoiceDetailActivity.class);
        AppTestSupport.settle();
        assertEquals("招商银行北京分行", AppTestSupport.text(invoice, R.id.text_bank_name));
        assertEquals("星河科技有限公司", AppTestSupport.text(invoice, R.id.text_bank_account_name));
        assertEquals("6225880000001234", AppTestSupport.text(invoice, R.id.text_bank_account));

        // The click goes to the company screen object kept from before, not to the invoice screen
        // now on top.
        AppTestSupport.click(company, R.id.linear_contract_info);
        ContractInfoActivity contract = HomeFlow.open(ContractInfoActivity.class);
        assertEquals("HT-C1001-2026", AppTestSupport.text(contract, R.id.text_contract_code));
        assertEquals("充值", AppTestSupport.text(contract, R.id.text_cooperation_mode));
        assertEquals("0.5%", AppTestSupport.text(contract, R.id.text_rate));
    }
}
