/*
 * Shows the user's wallet: balance figures from the user model held by Utility, above three tabs
 * for adding money, withdrawing and listing transactions. onCreate binds views, sets up the
 * toolbar and the pager, then fills in the balances. onStart fills them in again, so figures that
 * changed while another screen was open are shown on return.
 */
package in.game.shooterss;

import Adapters.ViewPagerAdapter;

import Fragments.WalletAddMoneyFragment;
import Fragments.WalletTransactionFragment;
import Fragments.WalletWithdrawFragment;

import Utilities.Utility;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WalletActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balanceDeposited)
    TextView balanceDeposited;
    @BindView(R.id.balanceWon)
    TextView balanceWon;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarbackarrow)
    ImageView toolbarbackarrow;
    Context context;
    Utility utility;
    String TAG = "WalletActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initialize();
    }

    void initialize() {
        ButterKnife.bind(this);
        context = this;
        utility = new Utility(context);
        toolbarSetUp();
        setupViewPager(viewPager);
        // Tab titles come from the pager adapter, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        // Index 0 is ADD MONEY, the first fragment added in setupViewPager.
        viewPager.setCurrentItem(0);
        listeners();
        setData();
    }

    void toolbarSetUp() {
        toolbarTitle.setText("My Wallet");
        setSupportActionBar(toolbar);
        toolbarbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        setData();
    }

    void setData() {
        // Each line calls getUserModel anew; the top balance and the Deposited line both show
        // getDepositedAmount.
        balance.setText("₹ " + utility.getUserModel().getDepositedAmount());
        balanceDeposited.setText("Deposited : " + utility.getUserModel().getDepositedAmount());
        balanceWon.setText("Winning : " + utility.getUserModel().getWonAmount());
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order fragments are added: 0 is add money, 1 is withdraw, 2 is
        // transactions.
        adapter.addFrag(new WalletAddMoneyFragment(), "ADD MONEY");
        adapter.addFrag(new WalletWithdrawFragment(), "WITHDRAW");
        adapter.addFrag(new WalletTransactionFragment(), "TRANSACTIONS");
        viewPager.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item finishes the screen, and the event is still passed to the superclass
        // afterward.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    void listeners() {
    }


}
