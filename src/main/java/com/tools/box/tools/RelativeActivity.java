/*
 * Each key tap appends a link number to chain, and show() rebuilds the whole answer from the start
 * after any change to chain or to the sex choice. It begins with the single empty chain for
 * oneself and passes every candidate through reduce() with each link's code, keeping all distinct
 * results. reduce() recurses on shorter prefixes and reads the sex buttons only when it needs the
 * speaker's own sex; candidates found in TITLES give the shown titles.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.consent.R;

/**
 * Relative-title calculator (亲戚称呼计算): the user taps a chain of kinship links ("my father's
 * elder brother") and sees what to call that person. The chain is reduced link by link (a
 * father's wife is the mother, a parent's son is a brother or oneself, ...) and the reduced
 * chains are looked up in the title table; an ambiguous chain shows every title it may have.
 */
public class RelativeActivity extends AppCompatActivity {
    /** Link codes: father, mother, elder/younger brother, elder/younger sister, husband, wife, son, daughter. */
    private static final String[] LINKS = {"f", "m", "ob", "lb", "os", "ls", "h", "w", "s", "d"};
    /**
     * KEYS, WORDS and LINKS are parallel arrays indexed by the same link number, which is what
     * chain stores.
     */
    private static final String[] KEYS = {"父", "母", "兄", "弟", "姐", "妹", "夫", "妻", "儿", "女"};
    private static final String[] WORDS = {"爸爸", "妈妈", "哥哥", "弟弟", "姐姐", "妹妹", "丈夫", "妻子", "儿子", "女儿"};
    /**
     * Codes for a male person; a code not listed counts as female.
     */
    private static final List<String> MALE = Arrays.asList("f", "ob", "lb", "h", "s");
    private static final List<String> SIBLINGS = Arrays.asList("ob", "lb", "os", "ls");
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        // Entries are chain=title separated by semicolons; the first has an empty key, the chain
        // left when links cancel back to oneself.
        String table = "=自己;f=爸爸;m=妈妈;ob=哥哥;lb=弟弟;os=姐姐;ls=妹妹;h=老公;w=老婆;s=儿子;d=女儿;"
                + "f,f=爷爷;f,m=奶奶;m,f=外公;m,m=外婆;f,f,f=曾祖父;f,f,m=曾祖母;"
                + "f,ob=伯父;f,lb=叔叔;f,os=姑妈;f,ls=姑妈;m,ob=舅舅;m,lb=舅舅;m,os=姨妈;m,ls=姨妈;"
                + "f,ob,w=伯母;f,lb,w=婶婶;f,os,h=姑父;f,ls,h=姑父;m,ob,w=舅妈;m,lb,w=舅妈;m,os,h=姨父;m,ls,h=姨父;"
                + "f,ob,s=堂哥/堂弟;f,lb,s=堂哥/堂弟;f,ob,d=堂姐/堂妹;f,lb,d=堂姐/堂妹;"
                + "f,os,s=表哥/表弟;f,ls,s=表哥/表弟;m,ob,s=表哥/表弟;m,lb,s=表哥/表弟;m,os,s=表哥/表弟;m,ls,s=表哥/表弟;"
                + "f,os,d=表姐/表妹;f,ls,d=表姐/表妹;m,ob,d=表姐/表妹;m,lb,d=表姐/表妹;m,os,d=表姐/表妹;m,ls,d=表姐/表妹;"
                + "ob,w=嫂子;lb,w=弟媳;os,h=姐夫;ls,h=妹夫;ob,s=侄子;lb,s=侄子;ob,d=侄女;lb,d=侄女;"
                + "os,s=外甥;ls,s=外甥;os,d=外甥女;ls,d=外甥女;h,f=公公;h,m=婆婆;w,f=岳父;w,m=岳母;"
                + "h,ob=大伯子;h,lb=小叔子;h,os=大姑子;h,ls=小姑子;w,ob=大舅子;w,lb=小舅子;w,os=大姨子;w,ls=小姨子;"
                + "s,w=儿媳;d,h=女婿;s,s=孙子;s,d=孙女;d,s=外孙;d,d=外孙女;s,s,s=曾孙;s,s,d=曾孙女";
        for (String entry : table.split(";")) {
            // split keeps the leading empty field, so "=自己" gives the pair "" and 自己.
            String[] pair = entry.split("=");
            TITLES.put(pair[0], pair[1]);
        }
    }

    /**
     * Link numbers in tap order; the back button removes the last one and clear empties the list.
     */
    private final List<Integer> chain = new ArrayList<>();
    private TextView chainText;
    private TextView resultText;
    private RadioGroup sexGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        chainText = findViewById(R.id.relative_chain);
        resultText = findViewById(R.id.relative_result);
        sexGroup = findViewById(R.id.relative_sex);
        // reduce() reads the checked sex, so changing it re-runs show().
        sexGroup.setOnCheckedChangeListener((group, id) -> show());
        GridLayout keys = findViewById(R.id.relative_keys);
        for (int i = 0; i < KEYS.length; i++) {
            // Copy of i for the lambda, which needs an effectively final value.
            int link = i;
            Button key = new Button(this);
            key.setText(KEYS[i]);
            key.setOnClickListener(v -> {
                chain.add(link);
                show();
            });
            keys.addView(key);
        }
        findViewById(R.id.relative_back).setOnClickListener(v -> {
            if (!chain.isEmpty()) {
                chain.remove(chain.size() - 1);
            }
            show();
        });
        findViewById(R.id.relative_clear).setOnClickListener(v -> {
            chain.clear();
            show();
        });
        show();
    }

    private void show() {
        if (chain.isEmpty()) {
            chainText.setText(R.string.relative_hint);
            resultText.setText("");
            return;
        }
        StringBuilder words = new StringBuilder("我");
        Set<String> people = new LinkedHashSet<>();
        // The empty chain stands for the speaker before any link.
        people.add("");
        for (int link : chain) {
            words.append("的").append(WORDS[link]);
            Set<String> next = new LinkedHashSet<>();
            for (String person : people) {
                // An ambiguous link keeps several candidates; the LinkedHashSet drops duplicates
                // and keeps the order they were found in.
                next.addAll(reduce(person, LINKS[link]));
            }
            people = next;
        }
        chainText.setText(words);
        Set<String> titles = new LinkedHashSet<>();
        for (String person : people) {
            if (TITLES.containsKey(person)) {
                titles.add(TITLES.get(person));
            }
        }
        // Values such as 堂哥/堂弟 already hold a slash, so the joined titles read as one
        // slash-separated list.
        resultText.setText(titles.isEmpty() ? getString(R.string.relative_unknown) : String.join("/", titles));
    }

    /** The reduced chains that "person's link" may stand for; a chain is its link codes joined by commas. */
    private Set<String> reduce(String person, String link) {
        // Every recursive call passes the shorter prefix, so the recursion ends.
        Set<String> out = new LinkedHashSet<>();
        // The chain is split at its last comma: "f,ob" gives prefix "f" and last "ob".
        int cut = person.lastIndexOf(',');
        String prefix = cut < 0 ? "" : person.substring(0, cut);
        String last = cut < 0 ? person : person.substring(cut + 1);
        boolean linkMale = MALE.contains(link);
        // The sex of the person the chain names before its last link ("" is oneself).
        boolean prefixMale = prefix.isEmpty() ? sexGroup.getCheckedRadioButtonId() == R.id.relative_male
                : MALE.contains(prefix.substring(prefix.lastIndexOf(',') + 1));
        // The first link from oneself is kept as it is.
        if (person.isEmpty()) {
            out.add(link);
        } else if (last.equals("h") && link.equals("w") || last.equals("w") && link.equals("h")) {
            out.add(prefix);
        } else if (last.equals("f") && link.equals("w")) {
            out.addAll(reduce(prefix, "m"));
        } else if (last.equals("m") && link.equals("h")) {
            out.addAll(reduce(prefix, "f"));
        } else if (SIBLINGS.contains(last) && (link.equals("f") || link.equals("m"))) {
            out.addAll(reduce(prefix, link));
        } else if ((last.equals("f") || last.equals("m")) && (link.equals("s") || link.equals("d"))) {
            out.addAll(reduce(prefix, linkMale ? "ob" : "os"));
            out.addAll(reduce(prefix, linkMale ? "lb" : "ls"));
            if (prefixMale == linkMale) {
                out.add(prefix);
            }
        } else if ((last.equals("s") || last.equals("d")) && (link.equals("f") || link.equals("m"))) {
            if (prefixMale == linkMale) {
                out.add(prefix);
            } else {
                out.addAll(reduce(prefix, linkMale ? "h" : "w"));
            }
        } else if (SIBLINGS.contains(last) && SIBLINGS.contains(link)) {
            // Two elder or two younger links reduce to the last link; mixed directions may be
            // older, younger or the prefix person, handled as for a parent's child.
            boolean lastElder = last.startsWith("o");
            if (lastElder == link.startsWith("o")) {
                out.addAll(reduce(prefix, link));
            } else {
                out.addAll(reduce(prefix, linkMale ? "ob" : "os"));
                out.addAll(reduce(prefix, linkMale ? "lb" : "ls"));
                if (prefixMale == linkMale) {
                    out.add(prefix);
                }
            }
        } else if ((last.equals("s") || last.equals("d")) && SIBLINGS.contains(link)
                || (last.equals("h") || last.equals("w")) && (link.equals("s") || link.equals("d"))) {
            // A child's sibling is another child, and a spouse's child is one's own child: h then
            // s reduces to s.
            out.addAll(reduce(prefix, linkMale ? "s" : "d"));
        } else {
            // Any other pair is kept as a longer chain: f then ob becomes "f,ob", 伯父.
            out.add(person + "," + link);
        }
        return out;
    }
}
