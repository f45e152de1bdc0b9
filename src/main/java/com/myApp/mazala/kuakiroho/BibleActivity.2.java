package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import androidx.appcompat.app.AppCompatActivity;

public class BibleActivity extends AppCompatActivity {
    // this class is responsible for loading ma biblia

    static int EncodeBookTitle(String bookTitle){
        // Returns the 1-based book index for a title, or 0 when nothing matches. No book uses 0,
        // so callers must treat it as "not found". The title must not be null, because it is
        // lowercased before anything else.
        int correctBookTitle = 0;

        // Both lookups work on the lowercased title. The search still compares with
        // equalsIgnoreCase, so the stored book names need not be lowercase.
        String newBookTitle = bookTitle.toLowerCase();

        // A nonzero result from EncodeBookShortTitle is returned as is and the search below is
        // skipped; only 0 falls through to it.
        if ((correctBookTitle = EncodeBookShortTitle(newBookTitle)) == 0){
            Log.e("Bible", "EncodeBookTitle: bookTitle == " + newBookTitle);
            Log.e("Bible", "EncodeBookTitle: bookTitle length == " + newBookTitle.length());

            // The loop reads keys 1 to size(), so the books must be stored under consecutive keys
            // starting at 1. A gap makes get() return null, and the length calls below then throw.
            final SparseArray<String  > bible = loadBibleBooks();

            // the first book is book 1, second book is book 2
            for (int i = 1; i <= bible.size(); i++){
                // Books are tried in index order and the first hit wins, so a title that fits
                // several names resolves to the lowest index. Names shorter than the title are
                // never matched.
                String iteratedBook = bible.get(i);

                Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook);
                Log.e("Bible", "EncodeBookTitle: bookItem.length() == " + iteratedBook.length());
                Log.e("Bible", "EncodeBookTitle: newBookTitle.length() == " + newBookTitle.length());

                // if the iterated book is longer than the entered title
                // look for the title inside the iterated book
                // if it matches, then return the book index
                if (iteratedBook.length() > newBookTitle.length()){
                    int index = iteratedBook.indexOf(newBookTitle);
                    Log.e("Bible", "EncodeBookTitle: index == " + index);

                    Log.e("Bible", "EncodeBookTitle: bookItem.substring(0, 1) == " + iteratedBook.substring(0, 1));
                    // The title needs at least one character here, since its first character is
                    // read before any match is tried.
                    Log.e("Bible", "EncodeBookTitle: bookTitle.substring(0, 1) == " + newBookTitle.substring(0, 1));


                    if (index != -1){ // the title was found inside the iterated book

                        // indexOf found the whole title at index, so index + length stays within
                        // the name. For the book "1 samweli" and the title "samweli", index is 2
                        // and this is substring(2, 9).
                        final String newBook = iteratedBook.substring(index, index + newBookTitle.length()); // extract the sought book name from the iterated book

                        Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook );
                        Log.e("Bible", "EncodeBookTitle: extractedBook == " + newBook);

                        // check whether the extracted part matches the title
                        if (newBookTitle.equalsIgnoreCase(newBook)){
                            correctBookTitle = i;
                            break; // exit from the loop
                        }
                    }
                    else if (iteratedBook.substring(0,1).equalsIgnoreCase(newBookTitle.substring(0, 1))){// check if the first alphabet matches
                        // j runs from 0 to length-1 and compares prefixes of length j, so the
                        // title's last character is never compared. For "kutz" against a name
                        // starting "kutoka", the prefixes "", "k", "ku" and "kut" all match, so
                        // that book is taken. A one-character title is accepted as soon as its
                        // first letter matches.
                        for (int j = 0; j < newBookTitle.length(); j++) {
                            Log.e("Bible", "EncodeBookTitle: bookItem.substring(0, j) == " + iteratedBook.substring(0, j));
                            Log.e("Bible", "EncodeBookTitle: bookTitle.substring(0, j) == " + newBookTitle.substring(0, j));

                            // compare the leading alphabets of the iterated book against newBookTitle
                            // if they do not match, then the book has not been found
                            // exit from the loop
                            if (!(iteratedBook.substring(0, j).equalsIgnoreCase(newBookTitle.substring(0, j))))
                                break;
                            // if every compared prefix matched, then the book has been found
                            if (j == (newBookTitle.length() - 1)) {
                                Log.e("Bible", "EncodeBookTitle: the book was verified");
                                Log.e("Bible", "EncodeBookTitle: iterated book == " + iteratedBook );
                                Log.e("Bible", "EncodeBookTitle: bookTitle == " + newBookTitle);

                                // This branch returns directly, so unlike the other matches it
                                // never reaches the not-identified log below.
                                return i;
                            }
                        }
                    }

                } // equal lengths: compare the whole title
                else if (iteratedBook.length() == newBookTitle.length()){
                    if (iteratedBook.equalsIgnoreCase(newBookTitle)){
                        correctBookTitle = i;
                        break;
                    }
                }
            }
            // This only logs; the caller still gets 0.
            if (correctBookTitle == 0)
                Log.e("Bible", "EncodeBookTitle: The book title == " + newBookTitle + ", could not be identified");
        }

        return correctBookTitle;
    }

    /**
     * Maps a 1-based index to its display name: 1 to 39 are the Old Testament and 40 to 66 the
     * New. Any other index throws. This numbering must stay in step with decodeBookChapters and
     * getBookBundle.
     */
    static String decodeBookTitle(int bookIndex){
        String bookTitle = "";

        switch (bookIndex){
            case 1 : bookTitle = "Mwanzo"; break;
            case 2 : bookTitle = "Kutoka"; break;
            case 3 : bookTitle = "Walawi"; break;
            case 4 : bookTitle = "Hesabu"; break;
            case 5 : bookTitle = "Torati"; break;
            case 6 : bookTitle = "Yoshua"; break;
            case 7 : bookTitle = "Waamuzi"; break;
            case 8 : bookTitle = "Ruthu"; break;
            case 9 : bookTitle = "1 Samweli"; break;
            case 10 : bookTitle = "2 Samweli"; break;
            case 11 : bookTitle = "1 wafalme"; break;
            case 12 : bookTitle = "2 wafalme"; break;
            case 13 : bookTitle = "1 Nyakati"; break;
            case 14 : bookTitle = "2 Nyakati"; break;

            case 15 : bookTitle = "Ezra"; break;
            case 16 : bookTitle = "Nehemia"; break;
            case 17 : bookTitle = "Esta"; break;
            case 18 : bookTitle = "Ayubu"; break;
            case 19 : bookTitle = "Zaburi"; break;
            case 20 : bookTitle = "Mithali"; break;
            case 21 : bookTitle = "Mhubiri"; break;
            case 22 : bookTitle = "Wimbo Ulio Bora"; break;
            case 23 : bookTitle = "Isaya"; break;
            case 24 : bookTitle = "Yeremia"; break;
            case 25 : bookTitle = "Maombolezo"; break;
            case 26 : bookTitle = "Ezekieli"; break;
            case 27 : bookTitle = "Danieli"; break;
            case 28 : bookTitle = "Hosea"; break;
            case 29 : bookTitle = "Yoeli"; break;
            case 30 : bookTitle = "Amosi"; break;
            case 31 : bookTitle = "Obadia"; break;
            case 32 : bookTitle = "Yona"; break;
            case 33 : bookTitle  = "Mika"; break;
            case 34 : bookTitle = "Nahumu"; break;
            case 35 : bookTitle  = "Habakuki"; break;
            case 36 : bookTitle = "Sefania"; break;
            case 37 : bookTitle  = "Hagai"; break;
            case 38 : bookTitle = "Zekaria"; break;
            case 39 : bookTitle = "Malaki"; break;

            case 40 : bookTitle = "Mathayo"; break;
            case 41 : bookTitle = "Marko"; break;
            case 42 : bookTitle = "Luka"; break;
            case 43 : bookTitle = "Yohana"; break;
            case 44 : bookTitle = "Matendo"; break;

            case 45 : bookTitle = "Warumi"; break;
            case 46 : bookTitle = "1 Wakorintho"; break;
            case 47 : bookTitle = "2 Wakorintho"; break;
            case 48 : bookTitle = "Wagalatia"; break;
            case 49 : bookTitle = "Waefeso"; break;
            case 50 : bookTitle = "Wafilipi"; break;
            case 51 : bookTitle = "Wakolosai"; break;
            case 52 : bookTitle = "1 Wathesalonike"; break;
            case 53 : bookTitle = "2 Wathesalonike"; break;
            case 54 : bookTitle = "1 Timotheo"; break;
            case 55 : bookTitle = "2 Timotheo"; break;
            case 56 : bookTitle = "Tito"; break;
            case 57 : bookTitle = "Filemoni"; break;
            case 58 : bookTitle = "Waebrania"; break;
            case 59 : bookTitle = "Yakobo"; break;
            case 60 : bookTitle = "1 Petro"; break;
            case 61 : bookTitle = "2 Petro"; break;
            case 62 : bookTitle = "1 Yohana"; break;
            case 63 : bookTitle = "2 Yohana"; break;
            case 64 : bookTitle = "3 Yohana"; break;
            case 65 : bookTitle = "Yuda"; break;
            case 66 : bookTitle = "Ufunuo"; break;
            default : throw new IllegalArgumentException("The book index ranges btn 1 - 6, the given index is " + bookIndex);
        }

        return bookTitle;
    }

    /**
     * Chapter count per book index, using the same numbering as decodeBookTitle. Any index outside
     * 1 to 66 throws.
     */
    static int decodeBookChapters(int bookIndex){
        int bookChapters = 0;

        switch (bookIndex){
            case 1 : bookChapters =50; break;
            case 2 : bookChapters =40; break;
            case 3 : bookChapters =27; break;
            case 4 : bookChapters =36; break;
            case 5 : bookChapters =34; break;
            case 6 : bookChapters =24; break;
            case 7 : bookChapters =21; break;
            case 8 : bookChapters = 4; break;
            case 9 : bookChapters =31; break;
            case 10 : bookChapters =24; break;
            case 11 :bookChapters =22; break;
            case 12 :bookChapters =25; break;
            case 13 :bookChapters =29; break;
            case 14 :bookChapters =36; break;

            case 15 :bookChapters =10; break;
            case 16 :bookChapters =13; break;
            case 17 :bookChapters =10; break;
            case 18 :bookChapters =42; break;
            case 19 :bookChapters =150; break;
            case 20 :bookChapters =31; break;
            case 21 :bookChapters =12; break;
            case 22 : bookChapters =8; break;
            case 23 : bookChapters =66; break;
            case 24 : bookChapters =52; break;
            case 25 : bookChapters =5; break;
            case 26 : bookChapters =48; break;
            case 27 :bookChapters =12; break;
            case 28 :bookChapters =14; break;
            case 29 : bookChapters =3; break;
            case 30 :bookChapters =9; break;
            case 31 :bookChapters =1; break;
            case 32 :bookChapters =4; break;
            case 33 :bookChapters =7; break;
            // Cases 34 to 36 fall through and share the count of 3. Adding a break or another case
            // between them changes the count those books get.
            case 34 :
            case 35 :
            case 36 : bookChapters =3; break;
            case 37 : bookChapters =2; break;
            case 38 :bookChapters =14; break;
            case 39 :bookChapters =4; break;

            case 40 :bookChapters =28; break;
            case 41 :bookChapters =16; break;
            case 42 :bookChapters =24; break;
            case 43 : bookChapters =21; break;
            case 44 : bookChapters =28; break;

            case 45 : bookChapters =16; break;

            case 46 :bookChapters =16; break;

            case 47 :bookChapters =13; break;
            case 48 : bookChapters =6; break;
            case 49 : bookChapters =6; break;
            // Cases 50 and 51 fall through and share the count of 4.
            case 50 :
            case 51 : bookChapters =4; break;
            case 52 :bookChapters =5; break;
            case 53 :bookChapters =3; break;

            case 54 : bookChapters =6; break;
            case 55 : bookChapters =4; break;
            case 56 : bookChapters =3; break;
            case 57 : bookChapters =1; break;

            case 58 : bookChapters =13; break;
            case 59 : bookChapters =5; break;
            case 60 : bookChapters =5; break;
            case 61 : bookChapters =3; break;
            case 62 : bookChapters =5; break;
            // Cases 63 to 65 fall through and share the count of 1.
            case 63 :
            case 64 :
            case 65 : bookChapters =1; break;
            case 66 : bookChapters =22; break;

            default : throw new IllegalArgumentException("The book index ranges btn 1 - 6, the given index is " + bookIndex);
        }

        return bookChapters;
    }

    /**
     * The whole book is loaded on every call, then one chapter is picked. Chapters are keyed from
     * "1", so chapter 0 or a chapter past the book's end has no key, and Bundle.getString returns
     * null for it.
     */
    static String getBookChapter(Context context, int book, int chapter){
        return getBookBundle(context, book).getString(String.valueOf(chapter));
    }

    // note : the book index should be equal or between 1 and 66
    // based on the book index, load the requested book into a Bundle and return a reference to it
    static Bundle getBookBundle(Context context, int book){

        // Valid books are 1 to 66; anything else throws rather than returning null.
        Bundle bundle = null;

        switch (book) {
            case 1:bundle = load_Genesis(context); break;
            case 2:bundle = load_Exodus(context); break;
            case 3:bundle = load_Leviticus(context); break;
            case 4:bundle = load_Numbers(context); break;
            case 5:bundle = load_Deutronomy(context); break;
            case 6:bundle = load_Joshua(context); break;
            case 7:bundle = load_Judges(context); break;
            case 8:bundle = load_Ruth(context); break;
            case 9:bundle = load_Samuel_1(context); break;
            case 10:bundle = load_Samuel_2(context); break;
            case 11:bundle = load_Kings_1(context); break;
            case 12:bundle = load_Kings_2(context); break;
            case 13:bundle = load_Chronicles_1(context); break;
            case 14:bundle = load_Chronicles_2(context); break;

            case 15:bundle = load_Ezra(context); break;
            case 16:bundle = load_Nehemiah(context); break;
            case 17:bundle = load_Esta(context); break;
            case 18:bundle = load_Job(context); break;
            case 19:bundle = load_Psalms(context); break;
            case 20:bundle = load_Proverbs(context); break;
            case 21:bundle = load_Ecclesiastes(context); break;
            case 22:bundle = load_SongOfSolomon(context); break;
            case 23:bundle = load_Isaiah(context); break;
            case 24:bundle = load_Jeremiah(context); break;
            case 25:bundle = load_Lamentations(context); break;
            case 26:bundle = load_Ezekiel(context); break;
            case 27:bundle = load_Daniel(context); break;
            case 28:bundle = load_Hosea(context); break;
            case 29:bundle = load_Joel(context); break;
            case 30:bundle = load_Amos(context); break;
            case 31:bundle = load_Obadiah(context); break;
            case 32:bundle = load_Jonah(context); break;
            case 33:bundle = load_Micah(context); break;
            case 34:bundle = load_Nahum(context); break;
            case 35:bundle = load_Habakuk(context); break;
            case 36:bundle = load_Sephaniah(context); break;
            case 37:bundle = load_Haggai(context); break;
            case 38:bundle = load_Zechariah(context); break;
            case 39:bundle = load_Malachi(context); break;

            case 40:bundle = load_Mathew(context); break;
            case 41:bundle = load_Mark(context); break;
            case 42:bundle = load_Luke(context); break;
            case 43:bundle = load_John(context); break;
            case 44:bundle = load_Acts(context); break;
            case 45:bundle = load_Romans(context); break;
            case 46:bundle = load_Corinthians_1(context); break;
            case 47:bundle = load_Corinthians_2(context); break;
            case 48:bundle = load_Galatians(context); break;
            case 49:bundle = load_Ephesians(context); break;
            case 50:bundle = load_Phillipians(context); break;
            case 51:bundle = load_Colossians(context); break;
            case 52:bundle = load_Thessalonians_1(context); break;
            case 53:bundle = load_Thessalonians_2(context); break;
            case 54:bundle = load_Timothy_1(context); break;
            case 55:bundle = load_Timothy_2(context); break;
            case 56:bundle = load_Titus(context); break;
            case 57:bundle = load_Philemon(context); break;
            case 58:bundle = load_Hebrew(context); break;
            case 59:bundle = load_Jacob(context); break;
            case 60:bundle = load_peter_1(context); break;
            case 61:bundle = load_peter_2(context); break;
            case 62:bundle = load_John_1(context); break;
            case 63:bundle = load_John_2(context); break;
            case 64:bundle = load_John_3(context); break;
            case 65:bundle = load_Jude(context); break;
            case 66:bundle = load_Revelation(context); break;

            default: throw new IllegalArgumentException("wrong book index == " + book + ". The bible has 66 books only, and the book index should be equal or between 1 and 66");
        }

        return bundle;
    }

    // return Bundle containing all Old Testament books

    static Bundle loadOldTestament(Context context){
        // Keys "1" to "39" equal the book indexes used by getBookBundle, so an Old Testament book
        // is found here by its own index. Every book is loaded before this returns.
        Bundle oldTestamentBooks = new Bundle();

        oldTestamentBooks.putBundle("1", load_Genesis(context));
        oldTestamentBooks.putBundle("2", load_Exodus(context));
        oldTestamentBooks.putBundle("3", load_Leviticus(context));
        oldTestamentBooks.putBundle("4", load_Numbers(context));
        oldTestamentBooks.putBundle("5", load_Deutronomy(context));
        oldTestamentBooks.putBundle("6", load_Joshua(context));
        oldTestamentBooks.putBundle("7", load_Judges(context));
        oldTestamentBooks.putBundle("8", load_Ruth(context));
        oldTestamentBooks.putBundle("9", load_Samuel_1(context));
        oldTestamentBooks.putBundle("10", load_Samuel_2(context));
        oldTestamentBooks.putBundle("11", load_Kings_1(context));
        oldTestamentBooks.putBundle("12", load_Kings_2(context));
        oldTestamentBooks.putBundle("13", load_Chronicles_1(context));
        oldTestamentBooks.putBundle("14", load_Chronicles_2(context));

        oldTestamentBooks.putBundle("15", load_Ezra(context));
        oldTestamentBooks.putBundle("16", load_Nehemiah(context));
        oldTestamentBooks.putBundle("17", load_Esta(context));
        oldTestamentBooks.putBundle("18", load_Job(context));
        oldTestamentBooks.putBundle("19", load_Psalms(context));
        oldTestamentBooks.putBundle("20", load_Proverbs(context));
        oldTestamentBooks.putBundle("21", load_Ecclesiastes(context));
        oldTestamentBooks.putBundle("22", load_SongOfSolomon(context));
        oldTestamentBooks.putBundle("23", load_Isaiah(context));
        oldTestamentBooks.putBundle("24", load_Jeremiah(context));
        oldTestamentBooks.putBundle("25", load_Lamentations(context));
        oldTestamentBooks.putBundle("26", load_Ezekiel(context));
        oldTestamentBooks.putBundle("27", load_Daniel(context));
        oldTestamentBooks.putBundle("28", load_Hosea(context));
        oldTestamentBooks.putBundle("29", load_Joel(context));
        oldTestamentBooks.putBundle("30", load_Amos(context));
        oldTestamentBooks.putBundle("31", load_Obadiah(context));
        oldTestamentBooks.putBundle("32", load_Jonah(context));
        oldTestamentBooks.putBundle("33", load_Micah(context));
        oldTestamentBooks.putBundle("34", load_Nahum(context));
        oldTestamentBooks.putBundle("35", load_Habakuk(context));
        oldTestamentBooks.putBundle("36", load_Sephaniah(context));
        oldTestamentBooks.putBundle("37", load_Haggai(context));
        oldTestamentBooks.putBundle("38", load_Zechariah(context));
        oldTestamentBooks.putBundle("39", load_Malachi(context));

        return oldTestamentBooks;
    }

    // return Bundle containing all New Testament books

    static Bundle loadNewTestament(Context context){
        // Keys restart at "1" for Matthew, so a New Testament key is the book index minus 39.
        // Romans, book index 45, is stored under "6". Every book is loaded before this returns.
        Bundle newTestamentBooks = new Bundle();

        newTestamentBooks.putBundle("1", load_Mathew(context));
        newTestamentBooks.putBundle("2", load_Mark(context));
        newTestamentBooks.putBundle("3", load_Luke(context));
        newTestamentBooks.putBundle("4", load_John(context));
        newTestamentBooks.putBundle("5", load_Acts(context));
        newTestamentBooks.putBundle("6", load_Romans(context));
        newTestamentBooks.putBundle("7", load_Corinthians_1(context));
        newTestamentBooks.putBundle("8", load_Corinthians_2(context));
        newTestamentBooks.putBundle("9", load_Galatians(context));
        newTestamentBooks.putBundle("10", load_Ephesians(context));
        newTestamentBooks.putBundle("11", load_Phillipians(context));
        newTestamentBooks.putBundle("12", load_Colossians(context));
        newTestamentBooks.putBundle("13", load_Thessalonians_1(context));
        newTestamentBooks.putBundle("14", load_Thessalonians_2(context));
        newTestamentBooks.putBundle("15", load_Timothy_1(context));
        newTestamentBooks.putBundle("16", load_Timothy_2(context));
        newTestamentBooks.putBundle("17", load_Titus(context));
        newTestamentBooks.putBundle("18", load_Philemon(context));
        newTestamentBooks.putBundle("19", load_Hebrew(context));
        newTestamentBooks.putBundle("20", load_Jacob(context));
        newTestamentBooks.putBundle("21", load_peter_1(context));
        newTestamentBooks.putBundle("22", load_peter_2(context));
        newTestamentBooks.putBundle("23", load_John_1(context));
        newTestamentBooks.putBundle("24", load_John_2(context));
        newTestamentBooks.putBundle("25", load_John_3(context));
        newTestamentBooks.putBundle("26", load_Jude(context));
        newTestamentBooks.putBundle("27", load_Revelation(context));

        return newTestamentBooks;
    }


    private static Bundle load_Genesis(Context context) {
        Bundle bible = new Bundle();
        // The chapter count comes from a string resource and must parse as an integer. It has to
        // be 50 to match the 50 assignments below. A smaller value throws at the first index past
        // the array's end. A larger one leaves trailing entries null, and those are still stored
        // under keys above "50".
        final int bookChapters = Integer.parseInt(context.getString(R.string.mwanzo));

        // Index i holds chapter i+1, so the loop at the end stores book[0] under "1" and book[49]
        // under "50", the keys getBookChapter reads. Only the first item of each chapter's string
        // array is used.
        final String[] book = new String[bookChapters];

        // load every chapter in the book of Genesis
        book[0] = context.getResources().getStringArray(R.array.mwanzo_1)[0];
        book[1] = context.getResources().getStringArray(R.array.mwanzo_2)[0];
        book[2] = context.getResources().getStringArray(R.array.mwanzo_3)[0];
        book[3] = context.getResources().getStringArray(R.array.mwanzo_4)[0];
        book[4] = context.getResources().getStringArray(R.array.mwanzo_5)[0];
        book[5] = context.getResources().getStringArray(R.array.mwanzo_6)[0];
        book[6] = context.getResources().getStringArray(R.array.mwanzo_7)[0];
        book[7] = context.getResources().getStringArray(R.array.mwanzo_8)[0];
        book[8] = context.getResources().getStringArray(R.array.mwanzo_9)[0];
        book[9] = context.getResources().getStringArray(R.array.mwanzo_10)[0];

        book[10] = context.getResources().getStringArray(R.array.mwanzo_11)[0];
        book[11] = context.getResources().getStringArray(R.array.mwanzo_12)[0];
        book[12] = context.getResources().getStringArray(R.array.mwanzo_13)[0];
        book[13] = context.getResources().getStringArray(R.array.mwanzo_14)[0];
        book[14] = context.getResources().getStringArray(R.array.mwanzo_15)[0];
        book[15] = context.getResources().getStringArray(R.array.mwanzo_16)[0];
        book[16] = context.getResources().getStringArray(R.array.mwanzo_17)[0];
        book[17] = context.getResources().getStringArray(R.array.mwanzo_18)[0];
        book[18] = context.getResources().getStringArray(R.array.mwanzo_19)[0];
        book[19] = context.getResources().getStringArray(R.array.mwanzo_20)[0];

        book[20] = context.getResources().getStringArray(R.array.mwanzo_21)[0];
        book[21] = context.getResources().getStringArray(R.array.mwanzo_22)[0];
        book[22] = context.getResources().getStringArray(R.array.mwanzo_23)[0];
        book[23] = context.getResources().getStringArray(R.array.mwanzo_24)[0];
        book[24] = context.getResources().getStringArray(R.array.mwanzo_25)[0];
        book[25] = context.getResources().getStringArray(R.array.mwanzo_26)[0];
        book[26] = context.getResources().getStringArray(R.array.mwanzo_27)[0];
        book[27] = context.getResources().getStringArray(R.array.mwanzo_28)[0];
        book[28] = context.getResources().getStringArray(R.array.mwanzo_29)[0];
        book[29] = context.getResources().getStringArray(R.array.mwanzo_30)[0];

        book[30] = context.getResources().getStringArray(R.array.mwanzo_31)[0];
        book[31] = context.getResources().getStringArray(R.array.mwanzo_32)[0];
        book[32] = context.getResources().getStringArray(R.array.mwanzo_33)[0];
        book[33] = context.getResources().getStringArray(R.array.mwanzo_34)[0];
        book[34] = context.getResources().getStringArray(R.array.mwanzo_35)[0];
        book[35] = context.getResources().getStringArray(R.array.mwanzo_36)[0];
        book[36] = context.getResources().getStringArray(R.array.mwanzo_37)[0];
        book[37] = context.getResources().getStringArray(R.array.mwanzo_38)[0];
        book[38] = context.getResources().getStringArray(R.array.mwanzo_39)[0];
        book[39] = context.getResources().getStringArray(R.array.mwanzo_40)[0];

        book[40] = context.getResources().getStringArray(R.array.mwanzo_41)[0];
        book[41] = context.getResources().getStringArray(R.array.mwanzo_42)[0];
        book[42] = context.getResources().getStringArray(R.array.mwanzo_43)[0];
        book[43] = context.getResources().getStringArray(R.array.mwanzo_44)[0];
        book[44] = context.getResources().getStringArray(R.array.mwanzo_45)[0];
        book[45] = context.getResources().getStringArray(R.array.mwanzo_46)[0];
        book[46] = context.getResources().getStringArray(R.array.mwanzo_47)[0];
        book[47] = context.getResources().getStringArray(R.array.mwanzo_48)[0];
        book[48] = context.getResources().getStringArray(R.array.mwanzo_49)[0];
        book[49] = context.getResources().getStringArray(R.array.mwanzo_50)[0];

        // put the array of strings inside the Bundle
        for (int i = 0; i < bookChapters; i++)
            bible.putString(String.valueOf(i+1), book[i]);

        return bible;
    }

}
