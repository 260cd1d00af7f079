package com.branoro.ai.aircondition.activities.gdpr.ariston;

/**
 * Holds the Italian terms-of-use text as the single constant SAit. Because SAit is a static final
 * String built only from literals joined with +, javac folds it into one literal and copies that
 * literal into every class that reads it. If the wording is edited, every class that reads SAit
 * must be recompiled, or it keeps showing the old text. A string constant is stored as one
 * class-file constant entry of at most 65535 bytes of modified UTF-8. Accented letters such as à
 * or è take two bytes there, and typographic quotes and apostrophes (“ ” ’) take three. A much
 * longer text would therefore stop compiling and would have to be split into several constants.
 * The source must be compiled as UTF-8, or those characters turn into garbage in the shown text.
 * Paragraphs, including headings such as "Recesso", are separated by one empty line ("\n\n"), and
 * the string ends with that same separator. Keep that pattern when adding or reordering paragraphs
 * so the spacing stays even.
 */
public class AristonString {

    // Italian terms of use
    public static final String SAit = "Termini di utilizzo\n" +
            "\n" +
            "I presenti Termini e Condizioni di Utilizzo (“Termini di utilizzo”) costituiscono un accordo legalmente vincolante tra l’utente (“Utente”) e Orvena Clima S.p.A., Società con sede legale in Italia, Città Esempio (XX), Via Esempio n.1, (“Orvena”), e rappresentano l’intero accordo tra l’Utente e Orvena nel momento in cui l’Utente clicca sulla icona “Accetto”.\n" +
            "\n" +
            "I presenti Termini di Utilizzo annullano e sostituiscono qualsiasi altra clausola, termine e condizione espressi dall’Utente, e i diritti delle parti sono, pertanto, regolati esclusivamente dalle clausole, termini e condizioni qui contemplate.\n" +
            "\n" +
            "Con l’utilizzo del software, l’Utente accetta di essere vincolato dai termini e dalle condizioni di cui ai presenti Termini di Utilizzo.\n" +
            "\n" +
            "Nel caso in cui l’Utente non dovesse accettare i presenti Termini di Utilizzo, non potrà in alcun modo utilizzare il software.\n" +
            "\n" +
            "Recesso\n" +
            "\n" +
            "Ciascuna parte ha il diritto di recedere dai Termini di Utilizzo in qualsiasi momento con un preavviso di almeno 30 giorni di calendario. In caso di recesso di una delle Parti, l'Utente deve interrompere l'utilizzo del Software.\n" +
            "\n" +
            "Utilizzo del Software\n" +
            "\n" +
            "Fatti salvi i termini e le condizioni espressi nei presenti Termini di Utilizzo, Orvena concede all’Utente una licenza gratuita permanente per l’utilizzo del Software su dispositivi con sistema operativo idoneo come indicato da Orvena, allo scopo di monitorare e controllare a distanza l’apparecchio Orvena dell’Utente in tutto il mondo (dove disponibile).\n" +
            "\n" +
            "I presenti Termini di Utilizzo non concedono diritti d’uso diversi da quelli indicati in precedenza.\n" +
            "\n" +
            "In particolare, si informa che sono espressamente proibite la ridistribuzione, la vendita, la locazione,\n" +
            "\n" +
            "il noleggio e l’esportazione del Software in qualsiasi forma in mancanza di un’autorizzazione scritta\n" +
            "\n" +
            "da parte di Orvena.\n" +
            "\n" +
            "Eccetto laddove esplicitamente autorizzato ai sensi dei presenti Termini di Utilizzo, l’Utente non potrà copiare, riprodurre, modificare, trasmettere o distribuire il Software o parte dello stesso o agevolare l’esecuzione di tali azioni da parte di terzi, salvo quanto previsto da disposizioni inderogabili di legge.\n" +
            "\n" +
            "L’Utente accetta di non fornire informazioni illegali sul Software.\n" +
            "\n" +
            "Nel caso in cui il Software venga scaricato, installato e/o utilizzato dall’Utente come applicazione di Apple, in qualsiasi momento, l’Utente accetta di rispettare i termini e le condizioni     di     Apple     applicabili     in     quel     momento     e     reperibili     alla     pagina http://www.apple.com/legal/terms e/o eventuali termini e condizioni di terzi applicabili in relazione all’utilizzo del Software\n" +
            "\n" +
            "Nel caso in cui il Software venga scaricato, installato e/o utilizzato dall’Utente come applicazione di Google Play Store, in qualsiasi momento, l’Utente accetta di rispettare i termini e le condizioni di Google Play Store applicabili in quel momento e reperibili alla pagina http://www.google.com/mobile/android/market-tos.html e/o eventuali termini e condizioni di terzi applicabili in relazione all’utilizzo del Software.\n" +
            "\n" +
            "Il Software deve essere scaricato, installato e utilizzato dall’Utente a proprie spese sul dispositivo dell’Utente in conformità con i presenti Termini di Utilizzo.\n" +
            "\n" +
            "Attraverso questo Software, Orvena potrebbe diffondere materiale pubblicitario a proprio nome o a nome di terzi.\n" +
            "\n" +
            "Registrazione dell’account\n" +
            "\n" +
            "Alcune funzioni del presente Software potrebbero richiedere all’Utente la registrazione di un account.\n" +
            "\n" +
            "Qualsiasi utilizzo del Software verrà considerato da Orvena come utilizzo da parte di un Utente che abbia effettuato tale registrazione.\n" +
            "\n" +
            "Orvena declina qualsiasi responsabilità per eventuali danni risultanti da abuso o uso scorretto di account registrati da parte di terzi, in seguito ad una gestione inappropriata da parte dell’Utente del proprio account registrato.\n" +
            "\n" +
            "La username e la password costituiscono un’informazione importante da considerare come strettamente confidenziale.\n" +
            "\n" +
            "La password deve essere impostata seguendo un criterio di confidenzialità.\n" +
            "\n" +
            "Si suggerisce di evitare di utilizzare come password il nome, la data di nascita, il numero di telefono e qualsiasi altra informazione chiaramente collegata all’Utente.\n" +
            "\n" +
            "Fatta eccezione per quanto previsto dalla legge, la password non dovrebbe essere fornita a nessuno e l’Utente deve prendere tutte le necessarie precauzioni al fine di evitare che la password venga sottratta.\n" +
            "\n" +
            "L’Utente si prende carico delle conseguenze in caso di sottrazione della password.\n" +
            "\n" +
            "Qualsiasi azione effettuata utilizzando la username e la password dell’Utente verrà ricollegata all’Utente stesso il quale si assumerà tutte le conseguenze e le responsabilità, compreso il pagamento dei costi del servizio internet.\n" +
            "\n" +
            "Copyright\n" +
            "\n" +
            "Orvena è licenziataria di tutti i diritti di proprietà intellettuale relativi al Software e l’Utente accetta di non acquisire, al di fuori di quanto esplicitamente previsto nei presenti Termini di Utilizzo, alcuna titolarità rispetto a tali diritti di proprietà intellettuale.\n" +
            "\n" +
            "Denominazioni commerciali/Marchi\n" +
            "\n" +
            "Tutte le Denominazioni commerciali e i Marchi visualizzati attraverso il Software (se presenti) appartengono ad Orvena, ora e in futuro, sono/saranno di proprietà esclusiva di, o concessi in licenza ad Orvena o alle sue consociate.\n" +
            "\n" +
            "L’utilizzo del Software da parte dell’Utente non deve essere interpretato, espressamente o\n" +
            "\n" +
            "implicitamente, come concessione di alcuna licenza o diritto di utilizzo delle Denominazioni\n" +
            "\n" +
            "commerciali o dei Marchi visualizzati attraverso il Software (se presenti).\n" +
            "\n" +
            "Esclusione di garanzia\n" +
            "\n" +
            "Orvena ha elaborato il contenuto del presente Software (incluse le relative traduzioni) al meglio delle proprie conoscenze attuali.\n" +
            "\n" +
            "Tuttavia, il Software ed i suoi contenuti sono stati sviluppati esclusivamente a scopo informativo e non rappresentano un'offerta vincolante da parte di Orvena.\n" +
            "\n" +
            "Orvena non garantisce che il Software sarà esente da errori.\n" +
            "\n" +
            "Il presente Software e il relativo contenuto, viene fornito “NELLO STATO IN CUI SI TROVA”, senza alcuna garanzia espressa o implicita, ivi comprese, a mero titolo esemplificativo, la garanzia di titolarità o non violazione dei diritti di terzi o garanzie implicite di commerciabilità o idoneità ad uno scopo specifico.\n" +
            "\n" +
            "Non si rilascia alcuna garanzia in merito alla completezza, disponibilità, accuratezza, affidabilità del Software, al relativo contenuto o ai prodotti e servizi in esso presentati.\n" +
            "\n" +
            "Il presente Software presenta limitazioni intrinseche, ivi compresi, a mero titolo esemplificativo, possibili difetti di progettazione e bug di programmazione.\n" +
            "\n" +
            "Il rischio relativo alla qualità e alle prestazioni del Software è interamente a carico dell’Utente e sarà responsabilità esclusiva di quest’ultimo sincerarsi che esso esegua le operazioni richieste dall’Utente prima di utilizzare il Software per qualsiasi scopo (diverso dall’effettuazione di un test).\n" +
            "\n" +
            "Limitazione di responsabilità\n" +
            "\n" +
            "Con l’utilizzo del Software, l’Utente accetta che tale uso sia a proprio rischio esclusivo.\n" +
            "\n" +
            "L’Utente accetta di non avanzare, in alcuna circostanza, rivendicazioni nei confronti di Orvena o di società consociate, in quanto dipendente, sub-contraente, agente, rappresentante, consulente, installatore o altro, in relazione a perdite, danni, lesioni, spese, interruzione del lavoro, perdita di informazioni commerciali, interruzione dell’attività, guasto o malfunzionamento del PC, che l’Utente o altre parti possano subire per qualsiasi causa, in qualunque modo essi si producano in relazione all’utilizzo del Software e dei relativi contenuti, anche laddove Orvena fosse a conoscenza o dovesse essere stata a conoscenza di tale perdita potenziale.\n" +
            "\n" +
            "Nella misura massima consentita dalla legge applicabile, Orvena non potrà essere ritenuta responsabile per danni diretti, indiretti, morali, patrimoniali, incidentali, puntivi e/o consequenziali, costi, spese e/o perdite derivanti dall’utilizzo o dalla incapacità di utilizzo del Software e/o dall’interpretazione del suo contenuto.\n" +
            "\n" +
            "In particolare, Orvena non potrà essere ritenuta responsabile qualora il servizio non sia disponibile perché il dispositivo mobile ha credito negativo o insufficiente.\n" +
            "\n" +
            "Manleva\n" +
            "\n" +
            "L’Utente si impegna a manlevare e a tenere indenne Orvena e le sue Società consociate da qualsiasi richiesta di risarcimento a seguito di perdite, danni, lesioni, spese, interruzione del lavoro, perdita di informazioni commerciali, interruzione dell’attività, guasto o malfunzionamento del PC subiti dall’Utente o da altre parti, per azioni od omissioni di Orvena o delle sue Società consociate, indipendentemente dal fatto che siano attribuibili a un comportamento negligente, causato dall'uso del Software da parte dell'Utente, dall'incapacità dell'Utente di utilizzare il Software o da qualsiasi altra causa altrimenti correlata al Software.\n" +
            "\n" +
            "Prodotti di terzi\n" +
            "\n" +
            "Orvena può fornire agli Utenti la possibilità di collegare il Software a uno o più prodotti/servizi di terzi senza che Orvena abbia alcun controllo su tali prodotti/servizi di terzi.\n" +
            "\n" +
            "L’utilizzo di prodotti/servizi di terzi da parte dell’Utente è disciplinato dai Termini e Condizioni di Utilizzo e dall’informativa privacy di tali terzi, fermo restando che ogni responsabilità per la loro comprensione e accettazione, nonché per l’uso di ciascun prodotto/servizio, è esclusivamente a\n" +
            "\n" +
            "carico dell’Utente.\n" +
            "\n" +
            "Prima di collegare il Software ad uno o più prodotti/servizi di terzi, l’Utente accetta di eseguire qualsiasi procedura richiesta da Orvena; in caso contrario, non sarà possibile utilizzare il prodotto/servizio di terzi.\n" +
            "\n" +
            "Qualsiasi decisione relativa all'utilizzo di prodotti/servizi di terzi sarà interamente a carico dell'Utente, che potrà decidere in qualsiasi momento di abilitare e disabilitare il prodotto, assumendosi ogni responsabilità.\n" +
            "\n" +
            "L'Utente accetta che, al fine di utilizzare prodotti/servizi di terzi, potrebbe essere necessario condividere informazioni personali e/o dati con i terzi. In questo caso, il terzo diventerà Titolare del trattamento e i dati personali saranno trattati in conformità all'informativa privacy del terzo. Orvena non si assume alcuna responsabilità né offre alcuna garanzia in relazione a prodotti/servizi di terzi rispetto alla loro funzionalità, sicurezza e utilizzo: pertanto non potrà essere avanzata alcuna pretesa nei confronti di Orvena per alcun motivo e qualsiasi pretesa relativa ai prodotti/servizi di terzi dovrà essere avanzata dall’Utente direttamente nei confronti del terzo.\n" +
            "\n" +
            "Modifiche\n" +
            "\n" +
            "Orvena si riserva il diritto di rilasciare, di volta in volta, a propria discrezione e senza preavviso, nuove versioni del Software (incluse modifiche di funzionalità o interfaccia) al fine di sostituire le versioni del Software precedentemente rilasciate o di aggiornare il contenuto del Software. Orvena si riserva il diritto di modificare di volta in volta i presenti Termini di Utilizzo, a propria discrezione e con un preavviso di almeno 5 (cinque) giorni di calendario.\n" +
            "\n" +
            "In tal caso, se l’Utente non recede entro 3 (tre) giorni di calendario, tramite comunicazione scritta indirizzata ad Orvena, la modifica verrà considerata accettata.\n" +
            "\n" +
            "L’Utente è tenuto a informarsi sui Termini di Utilizzo in vigore al momento dell’accesso e dell’utilizzo del presente Software.\n" +
            "\n" +
            "Protezione dei dati\n" +
            "\n" +
            "Prima che il Software possa essere utilizzato, l'indirizzo IP del prodotto Orvena viene acquisito automaticamente per abilitare la comunicazione tra il server e il prodotto stesso.\n" +
            "\n" +
            "Orvena acquisisce unicamente i dati personali nel momento in cui l’Utente accetta di scaricare e utilizzare il Software, dimostrando un interesse verso il relativo contenuto.\n" +
            "\n" +
            "Si invita l'utente a visitare l'apposita sezione del sito web per visionare la nostra informativa sulla privacy ai sensi del Regolamento UE n. 679/2016 e ogni altra normativa applicabile in materia.\n" +
            "\n" +
            "Disposizioni Varie\n" +
            "\n" +
            "Le disposizioni dei presenti Termini di Utilizzo si applicano e vincolano i successori legali, i curatori e i rappresentanti legali dell’Utenti e i cessionari autorizzati.\n" +
            "\n" +
            "Salvo laddove diversamente previsto, nel caso in cui una qualunque clausola dei presenti Termini di Utilizzo fosse giudicata nulla o inefficace, la nullità o l’inefficacia di tale clausola non pregiudicherà la validità delle restanti clausole, e tutte le clausole non interessate da tale nullità o inefficacia resteranno in vigore.\n" +
            "\n" +
            "La validità e l’interpretazione dei presenti Termini di Utilizzo è disciplinata dalla legge italiana, e, ove possibile in conformità alla normativa locale, qualsiasi controversia da essi derivante, dovrà essere regolata in maniera esclusiva dal Tribunale di Milano.\n" +
            "\n" +
            "Informazioni di contatto\n" +
            "\n" +
            "Per ulteriori informazioni o in caso di domande, è possibile contattare Orvena al seguente indirizzo e-mail: Info.Connectivity@orvena.example\n" +
            "\n";


}
