/*
 * Lists surgery entries with bed number, patient, surgery name, note, a state icon and a details
 * button. Clicks on the button go to the base adapter's child-click listener. Rows stay hidden
 * until measue supplies a width, and the height is never used.
 */
package com.example.hospitalscreen.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.hospitalscreen.R;
import com.example.hospitalscreen.entrys.SurgeryDataEntry;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;

import java.util.List;

public class SurgeryRecycleAdapter extends BaseQuickAdapter<SurgeryDataEntry,BaseViewHolder>
implements ViewMeasueInterface
{
    private int width=-1;

    private int height=-1;

    public SurgeryRecycleAdapter(int layoutResId, @Nullable List<SurgeryDataEntry> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurgeryDataEntry item)
    {
        // A state of 1 shows the selected icon and any other value shows the empty one;
        // registering the details view is what routes its clicks to the host.
        helper.setText(R.id.surgeryItemIndex,String.valueOf(item.getBedNo()))
                .setText(R.id.surgeryItemUserName,item.getPatName())
                .setText(R.id.surgeryItemNote,item.getMemo())
                .setImageResource(R.id.surgeryItemStatus,
                        item.getState() == 1 ? R.drawable.status_select_icon : R.drawable.status_none_icon)
                .setImageResource(R.id.surgeryItemDetails,R.drawable.details_icon)
                .addOnClickListener(R.id.surgeryItemDetails);
        TextView nameView = helper.getView(R.id.surgeryItemName);
        nameView.setText(item.getSurName());
    }


    @Override
    public int getItemCount() {
        // Only width gates the rows, since measue never sets height.
        return width == -1 ? 0 : super.getItemCount();
    }

    @Override
    public void measue(int width, int height)
    {
        this.width=width;
        notifyDataSetChanged();
    }

    @Override
    public boolean isMeasue()
    {
        return false;
    }
}
