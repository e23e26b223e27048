/*
 * Backs an Android list of titled, iconed rows and opens a detail screen when a row is tapped. The
 * constructor keeps the caller's list as the live data (modellist) and copies it into a backup
 * (arrayList). getCount, getItem and getView all read the live list. filter rebuilds the live list
 * from the backup and tells the list view to redraw. Each row's click handler compares the row's
 * title with a fixed set of titles and starts NewActivity with that title as an extra.
 */
package com.evnenix.studio.bookforbusinessincambodia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter holds no selection or scroll state. Everything it shows comes from modellist at the
 * moment each method is called.
 */
public class ListViewAdapter extends BaseAdapter{
    /**
     * Used both to get the inflater and to start NewActivity from row clicks, so it must stay able
     * to start activities for as long as rows can be tapped.
     */
    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, not a copy. filter clears and refills it
     * in place, so the caller's list changes too.
     */
    List<Model> modellist;
    /**
     * A full copy of the original items that filter never changes. It is the only place the
     * unfiltered data lives once modellist has been cleared.
     */
    ArrayList<Model> arrayList;

    public ListViewAdapter(Context context, List<Model> modelList){
        mContext = context;
        this.modellist = modelList;
        inflater = LayoutInflater.from(mContext);
        this.arrayList = new ArrayList<Model>();
        // The copy must be taken here, before any call to filter, because filter empties modellist
        // first. Without this copy a search would lose the items that did not match.
        this.arrayList.addAll(modelList);
    }

    @Override
    public int getCount(){
        // Reflects the current filter result. After a search that matches nothing this returns 0
        // and the list shows no rows.
        return modellist.size();
    }

    @Override
    public Object getItem(int position){
        return modellist.get(position);
    }

    @Override
    public long getItemId(int position){
        // The id is just the position in the current, possibly filtered list. The same item can
        // get a different id after filter runs.
        return position;
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById on every
     * bind.
     */
    public class ViewHolder{
        TextView mTitleTv, mDescTv;
        ImageView mIconIv;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent){
        ViewHolder holder;
        // A null view means the list has no recycled row to reuse, so a new one is inflated and
        // its children are looked up once. Otherwise the holder saved in the tag is reused.
        if (view == null ){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row, null);
            holder.mTitleTv = view.findViewById(R.id.mainTitle);
            holder.mIconIv = view.findViewById(R.id.mainIcon);
            // Storing the holder here is what lets the else branch below find it when this row
            // view is recycled for another position.
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Both fields are set on every bind, including for recycled rows, so old content from a
        // previous position is always overwritten.
        holder.mTitleTv.setText(modellist.get(position).getTitle());
        holder.mIconIv.setImageResource(modellist.get(position).getIcon());

        //Listen for item clicks here
        view.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and replaces the one left on a recycled row. It
            // captures the final position and reads modellist only when the tap happens, not when
            // the row was drawn.
            @Override
            public void onClick(View view) {
                // These checks are separate ifs rather than an else-if chain, but every literal is
                // different, so at most one branch matches a given title. Matching is exact and
                // case-sensitive through String.equals. A title not listed here starts nothing, so
                // a tap on it does nothing. Every branch passes its own title under the key
                // "actionBarTitle".
                if (modellist.get(position).getTitle().equals("ពាក្យកាត់")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ពាក្យកាត់");
                    // Only a few branches add the "BarTitle" extra, and always with the same
                    // value. The rest send "actionBarTitle" alone.
                    intent.putExtra("BarTitle","អារម្ភកថា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("បុព្វកថា")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","បុព្វកថា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សេចក្ដីថ្លែងអំណរគុណ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សេចក្ដីថ្លែងអំណរគុណ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី១ ៖ សាវតាពាក់ព័ន្ធ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី១ ៖ សាវតាពាក់ព័ន្ធ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី២ ៖ ខ្លឹមសារសង្ខេបតាមវិស័យ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី២ ៖ ខ្លឹមសារសង្ខេបតាមវិស័យ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៣ ៖ កិច្ចសន្យារបស់ WTO")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៣ ៖ កិច្ចសន្យារបស់ WTO");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៤ ៖ ប្រភពដើមនិងគោលការណ៍របស់ WTO")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៤ ៖ ប្រភពដើមនិងគោលការណ៍របស់ WTO");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៥ ៖ បរិយាកាសច្បាប់ថ្មីសម្រាប់អាជីវកម្ម")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៥ ៖ បរិយាកាសច្បាប់ថ្មីសម្រាប់អាជីវកម្ម");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៦ ៖ បរិយាកាសវិនិយោគថ្មី")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៦ ៖ បរិយាកាសវិនិយោគថ្មី");
                    // Same extra pair as the first branch: the title plus the shared "BarTitle"
                    // value.
                    intent.putExtra("BarTitle","អារម្ភកថា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៧ ៖ បរិយាកាសថ្មីក្នុងការធ្វើពានិជ្ជកម្ម")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៧ ៖ បរិយាកាសថ្មីក្នុងការធ្វើពានិជ្ជកម្ម");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៨ ៖ បរិយាកាសធ្វើពានិជ្ជកម្មថ្មី")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៨ ៖ បរិយាកាសធ្វើពានិជ្ជកម្មថ្មី");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ជំពូកទី៩ ៖ ការក្លាយទៅជាលក្ខណះប្រកួតប្រជែង")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ជំពូកទី៩ ៖ ការក្លាយទៅជាលក្ខណះប្រកួតប្រជែង");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម ទូទៅ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម ទូទៅ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម អង្ករ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម អង្ករ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម គ្រាប់ស្វាយចន្ទី")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម គ្រាប់ស្វាយចន្ទី");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម បសុសត្វ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម បសុសត្វ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម ផ្លែស្វាយ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម ផ្លែស្វាយ");
                    // Another branch that adds "BarTitle" on top of the title.
                    intent.putExtra("BarTitle","អារម្ភកថា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម ប្រេងរុក្ខជាតិ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម ប្រេងរុក្ខជាតិ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម ស្រាទឹកត្នោត")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម ស្រាទឹកត្នោត");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("កសិអាជីវកម្ម កៅស៊ូ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","កសិអាជីវកម្ម កៅស៊ូ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("អាជីវកម្ម ត្រី")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","អាជីវកម្ម ត្រី");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សិប្បកម្ម ផលិតផលសូត្រ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សិប្បកម្ម ផលិតផលសូត្រ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សិប្បកម្ម គ្រឿងសង្ហារឹមធ្វើពីឬស្សីនិងផ្ដៅ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សិប្បកម្ម គ្រឿងសង្ហារឹមធ្វើពីឬស្សីនិងផ្ដៅ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សម្លៀកបំពាក់")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សម្លៀកបំពាក់");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សេវាសំណង់ និងសេវាពាក់ព័ន្ធ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សេវាសំណង់ និងសេវាពាក់ព័ន្ធ");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សេវាហិរញ្ញវត្ថុ")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សេវាហិរញ្ញវត្ថុ");
                    // The last branch here to add "BarTitle". The branches after it send only the
                    // title.
                    intent.putExtra("BarTitle","អារម្ភកថា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("បទពិសោធន៍របស់សមាជិក WTO")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","បទពិសោធន៍របស់សមាជិក WTO");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ធនធានពត៍មាន")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ធនធានពត៍មាន");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ការគាំទ្រ ដល់ការជំរុញពាណិជ្ជកម្មនៅកម្ពុជា")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ការគាំទ្រ ដល់ការជំរុញពាណិជ្ជកម្មនៅកម្ពុជា");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("មុខងាររបស់កាំកុងត្រូល")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","មុខងាររបស់កាំកុងត្រូល");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("ពត៍មានទំនាក់ទំនងនៃក្រសួងកសិកម្មរុក្ខប្រមាញ់")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","ពត៍មានទំនាក់ទំនងនៃក្រសួងកសិកម្មរុក្ខប្រមាញ់");
                    mContext.startActivity(intent);
                }
                if (modellist.get(position).getTitle().equals("សទ្ទានុក្រមនៃបច្ចេកស័ព្ទ WTO")){
                    Intent intent = new Intent(mContext, NewActivity.class);
                    intent.putExtra("actionBarTitle","សទ្ទានុក្រមនៃបច្ចេកស័ព្ទ WTO");
                    mContext.startActivity(intent);
                }
            }
        });
        // Returns the same view object whether it was inflated or recycled, now bound to this
        // position with its click listener set.
        return  view;
    }

    //Filter data here
    public void filter(String charText){
        // charText must not be null, or toLowerCase throws a NullPointerException. Both the query
        // and each title are lowercased with the device's default locale, so the contains test
        // below ignores case. For example, a query of "WTO" becomes "wto" and matches any title
        // holding "WTO", since that title also lowercases to include "wto".
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means the live list is always rebuilt from arrayList, never narrowed from
        // an earlier result. Typing "wt" and then deleting back to "w" still brings back every
        // match for "w".
        modellist.clear();
        // An empty query restores every item in its original order, which undoes any earlier
        // filtering.
        if (charText.length() == 0){
            modellist.addAll(arrayList);
        }else{
            // The loop walks the backup list in order, so filtered rows keep their original
            // relative order. Any title that contains the query as a substring is kept. For
            // example, "ab" keeps "xaby" but drops "ba".
            for (Model model: arrayList){
                if (model.getTitle().toLowerCase(Locale.getDefault()).contains(charText)){
                    modellist.add(model);
                }
            }
        }
        // This tells the list view that count and items changed, so it calls getCount and getView
        // again. Without it, the screen would keep showing rows for the old list contents.
        notifyDataSetChanged();
    }
}
