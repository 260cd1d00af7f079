package com.branoro.ai.aircondition.activities.gdpr.ariston;

// Privacy notice texts shown for consent, one constant per language.
public class AristonString {
    /**
     * This is a constant expression, since every piece joined with + is a literal. Java folds the
     * pieces into one string, so splitting the text across lines costs nothing at run time.
     * Classes that name this field directly get the value copied in when they are built, so an
     * edit here only shows up in those classes after they are rebuilt as well. The text is
     * Italian. Its last line asks the user to click to confirm reading and consent, so that click
     * is tied to exactly this wording. Any change to the content changes what the user agrees to,
     * not just how it looks. Layout is carried only by escapes: each paragraph ends in "\n" and is
     * followed by a lone "\n", which leaves one empty line between paragraphs. For example, the
     * title line plus "\n" gives the title, a blank line, then the first body paragraph. List
     * items use "\t" after the dash or the roman numeral.
     */
    public static final String PNit = "Informativa sulla Privacy ai sensi del Regolamento Europeo 679/2016\n" +
            "\n" +
            "Con riferimento alla stipula del contratto (Termini e Condizioni) che disciplina l’attivazione dei servizi di Telecontrollo per impianti di condizionamento, il quale prevede la possibilità:\n" +
            "\n" +
            "   \t i)  per l’Utente:\n" +
            "\n" +
            "-\tdi utilizzare uno smartphone e/o computer per controllare a distanza il funzionamento del proprio impianto di condizionamento;\n" +
            "\n" +
            "   \tii)  per Caldovento S.p.A\n" +
            "\n" +
            "-\tdi accedere al servizio tramite remoto per garantire il corretto funzionamento del Telecontrollo \n" +
            "\n" +
            "Le forniamo la seguente informativa sulla privacy ai sensi del Regolamento Europeo 679/20176 sul trattamento dei dati personali.\n" +
            "\n" +
            "Il conferimento dei dati personali è volontario e basato sul consenso dell’Utente. \n" +
            "\n" +
            "I termini della presente informativa sulla privacy sono validi dal momento in cui l’Utente fornisce il proprio consenso, fino al momento in cui viene ritirato.\n" +
            "\n" +
            "I dati personali che la riguardano (ivi compresi dati inerenti il funzionamento delle apparecchiature e/o i dati personali ricavabili dal funzionamento delle apparecchiature se riferibili a persone fisiche), da Lei forniti contestualmente alla stipula del predetto contratto, saranno trattati in conformità ai principi di necessità, correttezza, liceità e trasparenza stabiliti dal Regolamento Europeo 679/2016.\n" +
            "\n" +
            "I dati personali da Lei forniti saranno trattati per le seguenti finalità:\n" +
            "\n" +
            "1.\tconsentire, a tutti i soggetti coinvolti nel trattamento, l’erogazione del servizio di Telecontrollo denominato “Breezio” (la base giuridica del trattamento è il rapporto contrattuale);\n" +
            "\n" +
            "Per ciascuna delle finalità del trattamento sopra indicate il periodo di conservazione dei dati sarà: \n" +
            "\n" +
            "-   quanto alla finalità n° 1: fino alla cessazione effettiva del contratto/servizio  \n" +
            "\n" +
            "Il Consenso può essere revocato in qualsiasi momento senza pregiudizio sulla legittimità dei trattamenti effettuati precedentemente alla revoca.\n" +
            "\n" +
            "Oltre ai Suoi dati personali, la nostra Società, nell’esecuzione del sopra citato contratto, raccoglierà anche informazioni relative al prodotto installato (a titolo meramente esemplificativo, dettagli tecnici avanzati, termoregolazione e funzionamento etc.)\n" +
            "\n" +
            "Il conferimento dei Suoi dati personali è obbligatorio per quanto riguarda la finalità di cui al precedente punto 1, ed il rifiuto di fornirli comporterà l’impossibilità di erogare il servizio “Breezio” in Suo favore.\n" +
            "\n" +
            "Con la sottoscrizione della presente informativa, l’Utente fornisce l’autorizzazione espressa e scritta alla divulgazione e al trasferimento dei dati a terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti (quali, a titolo esemplificativo e non esaustivo, produttori, fornitori di database, enti che forniscono parte dei servizi in questione), ai quali i dati sono comunicati ai fini della corretta esecuzione delle finalità di cui al punto 1.\n" +
            "\n" +
            "Fermo restando le disposizioni di cui sopra, i suddetti dati non saranno comunicati per ulteriori finalità e potranno essere trasferiti all'estero solo per le finalità di cui al punto 1, e in ogni caso in Paesi ritenuti adeguati dalla Commissione Europea ai sensi dell’art. 45 del GDPR.   \n" +
            "\n" +
            "Il trattamento dei Suoi dati sarà effettuato da dipendenti di Caldovento S.p.A quali incaricati del trattamento e/o da enti terzi incaricati dello sviluppo e dell’erogazione dei servizi sopra descritti, in qualità di responsabili esterno del trattamento, con o senza l’ausilio di strumenti elettronici, cartacei, informatici o telematici e, comunque, secondo logiche strettamente correlate alle finalità sopra indicate.\n" +
            "\n" +
            "L’Utente ha diritto a chiedere al titolare del trattamento l'accesso ai dati personali e la rettifica o la cancellazione degli stessi o la limitazione del trattamento che lo riguardano o di opporsi al loro trattamento, oltre ad avere diritto alla portabilità dei dati.\n" +
            "\n" +
            "L’Utente potrà altresì rifiutare, in qualsiasi momento e senza motivo, di dare ulteriori consensi al trattamento dei propri dati personali. \n" +
            "\n" +
            "L’Utente ha diritto in ogni momento a proporre reclamo presso l’Autorità di Controllo.\n" +
            "\n" +
            "Relativamente al trattamento di tali, l’Utente ha diritto ad intraprendere le azioni legali previste dal Regolamento Europeo 679/2016 e può rivolgersi al tribunale competente per far valere i propri diritti e ottenere il risarcimento dei danni eventualmente subiti.\n" +
            "\n" +
            "I diritti attribuiti all’interessato possono essere esercitati scrivendo al Titolare del trattamento ai seguenti indirizzi:\n" +
            "\n" +
            "    -\tCALDOVENTO SPA, Via Esempio, 1, 00000 Cittadina (XX), Italia;\n" +
            "\n" +
            "    -\t privacy@caldovento.example ;\n" +
            "\n" +
            "Il Data Protection Officer (“DPO”) nominato dal Titolare ai sensi degli artt. 37 e ss. GDPR è il Dott. Luca Bianchi.\n" +
            "È possibile contattare il Data Protection Officer (“DPO”) inviando una e-mail all’indirizzo: dpo@caldovento.example \n" +
            "\n" +
            "Fare clic da parte dell’Utente per presa visione e consenso.";

    /**
     * The Portuguese text follows the same paragraph and list layout as the Italian constant
     * above. The constant-expression rules stated there apply here too: the joined literals form
     * one string, and callers that name the field directly keep the old value until they are
     * rebuilt. Both texts should keep the same points in the same order, so that a user sees equal
     * terms whichever language is shown. Unlike the Italian constant, this one ends with trailing
     * spaces and a final "\n" after the consent line. Any code that compares, trims or measures
     * these strings should allow for that difference rather than assume both end the same way. As
     * above, the closing sentence asks the user to click to show they have read the notice and
     * consent. Changes to the wording therefore change the terms being accepted.
     */
    public static final String PNpt = "Aviso de privacidade em conformidade com o Regulamento UE 2016/679\n" +
            "\n" +
            "Em relação à execução do acordo (termos e condições) que regula a ativação dos serviços de Controlo Remoto de sistemas de air conditioning, que permite:\n" +
            "\n" +
            "  \ti)   Ao utilizador:\n" +
            "\n" +
            "utilizar um smartphone e/ou um computador para controlar de forma remota o funcionamento do seu sistema de air conditioning;\n" +
            "\n" +
            "  \tii)  À Caldovento S.P.A. :\n" +
            "\n" +
            "aceder de forma remota à do servico para poder prestar os serviços de Controlo Remoto;\n" +
            "\n" +
            "A seguir apresentamos o aviso de privacidade em conformidade com o Regulamento UE 2016/679 sobre tratamento de dados pessoais.\n" +
            "\n" +
            "A decisão de proporcionar os dados pessoais é voluntária e está baseada no acordo celebrado pelo Utilizador.\n" +
            "\n" +
            "Os termos do presente aviso de privacidade estarão em vigor desde o momento em que o Utilizador der o seu consentimento até ao momento em que o retirar.\n" +
            "\n" +
            "Os dados pessoais do Utilizador proporcionados no âmbito do anterior acordo (incluindo dados relativos ao funcionamento do seu aparelho e/ou dados pessoais que possam ser obtidos através do funcionamento do aparelho no caso de pessoas singulares) serão tratados seguindo os princípios de necessidade, correção, legitimidade e transparência estabelecidos no Regulamento UE 2016/679.\n" +
            "\n" +
            "Os dados pessoais que proporcionar serão tratados para os seguintes propósitos:\n" +
            "\n" +
            "para permitir, para todas as pessoas que participam no tratamento, a prestação do serviço de Controlo Remoto conhecido como “Breezio” (a base legal do tratamento é o acordo)\n" +
            "\n" +
            "Em cada um dos casos de tratamento descritos, o prazo de conservação dos dados será: -   para o propósito nº 1, até à finalização do acordo/serviço;\n" +
            "\n" +
            "O consentimento pode ser revogado em qualquer momento, sem prejuízo da legitimidade dos tratamentos realizados antes da revogação.\n" +
            "\n" +
            "Além dos seus dados pessoais, a nossa empresa, em cumprimento do acordo, também recolherá informação sobre o produto instalado (que incluirá, entre outros, detalhes técnicos avançados, informação sobre a configuração e o funcionamento do air condtioner, etc.).\n" +
            "\n" +
            "Tem obrigatoriamente de proporcionar os seus dados pessoais para os propósitos indicados no anterior ponto 1. A sua recusa a proporcionar esses dados implicará a impossibilidade de prestar o serviço Breezio.\n" +
            "\n" +
            "Ao assinar a presente declaração, o Utilizador dá a sua autorização expressa e por escrito para que os seus dados pessoais sejam revelados e transmitidos aos terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima a que tenham de ser revelados para a correta consecução dos propósitos indicados no ponto 1 (nomeadamente fabricantes, fornecedores de bases de dados ou agentes que prestem parte dos serviços, entre outros).\n" +
            "\n" +
            "Sem prejuízo do estipulado anteriormente, os referidos dados não serão revelados para nenhum outro propósito e só serão transmitidos para o estrangeiro para os propósitos do ponto 1.\n" +
            "\n" +
            "Os seus dados pessoais serão processados por empregados da Caldovento S.P.A. que atuarão como encarregados  do tratamento, além a terceiros encarregados do desenvolvimento e prestação dos serviços descritos acima que atuará como responsável externo pelo tratamento; com ou sem a ajuda de ferramentas eletrónicas, de impressão, de tecnologias da informação ou outras ferramentas remotas e, em qualquer caso, com finalidades estreitamente relacionadas com os propósitos indicados anteriormente.\n" +
            "\n" +
            "O Utilizador tem direito a requerer ao responsável pelo tratamento acesso aos seus dados pessoais, a modificação ou eliminação desses dados, ou a limitação dos tratamentos consigo relacionados, e pode oporse ao tratamento desses dados, além do direito à portabilidade dos dados.\n" +
            "\n" +
            "O Utilizador também pode recusar, em qualquer momento e pelos motivos que considerar oportunos, continuar a dar o seu consentimento para o tratamento dos seus dados pessoais.\n" +
            "\n" +
            "O Utilizador tem direito a empreender, em qualquer momento, medidas perante as Autoridades competentes.\n" +
            "\n" +
            "Em relação com o tratamento dos referidos dados, o Utilizador tem direito às ações legais estabelecidas no Regulamento UE 2016/679 e pode pedir ao tribunal competente o exercício dos seus direitos e receber as compensações que lhe corresponderem.\n" +
            "\n" +
            "O Utilizador pode exercer os seus direitos escrevendo ou entrando em contacto com o Responsável pelo Tratamento através dos seguintes dados de contacto:\n" +
            "\n" +
            "-\tCALDOVENTO SPA, Via Esempio, 1, 00000 Cittadina (XX), Italia;\n" +
            "\n" +
            "-\t privacy@caldovento.example ;\n" +
            "\n" +
            "O Diretor de Proteção de Dados (\"DPO\") nomeado pelo Controlador de Dados nos termos dos artigos 37 e segs. O GDPR é o Dr. Luca Bianchi.\n" +
            "\n" +
            "Você pode entrar em contato com o Data Protection Officer (\"DPO\") enviando um e-mail para o endereço: dpo@caldovento.example\n" +
            "\n" +
            "O Utilizador tem de clicar para indicar que leu o aviso e dá o seu consentimento.   \n";
}
